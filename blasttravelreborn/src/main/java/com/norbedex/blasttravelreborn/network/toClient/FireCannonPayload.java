/*
 * Carries a cannon firing from server to client: the cannon's int id, an optional launched
 * player's id and a velocity as three doubles. The buffer constructor and write must keep the same
 * field order (int, optional int, three doubles), or every later field decodes wrongly. On the
 * client, handler queues work that resolves the player id, if present, and for a Player calls
 * m_8127_ when m_20159_ is true. It then sets the player's velocity and cannon-flight flag through
 * PlayerEntityDuck on the Minecraft executor, and finally calls fireClient on the cannon if its id
 * resolves to a CannonEntity.
 */
package com.norbedex.blasttravelreborn.network.toClient;

import com.norbedex.blasttravelreborn.content.entity.CannonEntity;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.Nullable;

public record FireCannonPayload(
        int cannonId,
        Optional<Integer> launchedId,
        double velocityX,
        double velocityY,
        double velocityZ
) {
    public FireCannonPayload(FriendlyByteBuf buf) {
        // Mirrors write: m_236860_ reads the optional with readInt as the element reader.
        this(buf.readInt(), buf.m_236860_(FriendlyByteBuf::readInt), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public FireCannonPayload(CannonEntity cannon, @Nullable Player launched, Vec3 velocity) {
        // A null launched player becomes an empty Optional, so the payload then carries only the
        // cannon id and velocity.
        this(cannon.m_19879_(), Optional.ofNullable(launched).map(Entity::m_19879_), velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
    }

    /**
     * Static form of the buffer constructor, usable as a method-reference decoder.
     */
    public static FireCannonPayload read(FriendlyByteBuf buf) {
        return new FireCannonPayload(buf);
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(this.cannonId);
        // The optional is written with writeInt as its element writer; the reading side must use
        // readInt to match.
        buf.m_236835_(this.launchedId, FriendlyByteBuf::writeInt);
        buf.writeDouble(this.velocityX);
        buf.writeDouble(this.velocityY);
        buf.writeDouble(this.velocityZ);
    }

    /**
     * 处理此有效载荷中的信息。
     *
     * @param ctx 关于网络状态的信息
     */
    public void handler(Supplier<NetworkEvent.Context> ctx) {
        var context = ctx.get();
        var listener = context.getNetworkManager().m_129538_();
        // Only a ClientPacketListener connection is handled; on any other listener nothing is
        // queued and the packet is not marked handled.
        if (listener instanceof ClientPacketListener packetListener) {
            context.enqueueWork(() -> {

                if(this.hasPlayer()) {
                    // An id that does not resolve to a Player skips this branch, but the cannon
                    // lookup below still runs.
                    if (packetListener.m_105147_().m_6815_(this.launchedId().get()) instanceof Player player) {
                        // Debug state dump outside production, tagged [B]; the [A] block prints
                        // the same fields after the changes, for comparison.
                        if(!FMLEnvironment.production){
                            System.out.println(" - [B]Client: Is Passenger = " + player.m_20159_());
                            System.out.println(" - [B]Client: On Ground = " + player.m_20096_());
                            System.out.println(" - [B]Client: noPhysics =" + player.f_19794_);
                            System.out.println(" - [B]Client: Pose = " + player.m_20089_());
                            System.out.println(" - [B]Client: riding entity = " + player.m_20202_());
                            System.out.println(" - [B]Client: Bounding Box = " + player.m_20191_());
                            System.out.println(" - [B]Client: Delta Movement = " + player.m_20184_());
                        }

                        if(player.m_20159_()) {
                            player.m_8127_();
                        }

                        // 在客户端主线程上设置被发射玩家的速度并标记炮飞
                        Minecraft.m_91087_().m_6937_(() -> {
                            player.m_150110_().f_35935_ = false;
                            player.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                            // The velocity comes straight from the payload, with no scaling.
                            player.m_20334_(this.velocityX, this.velocityY, this.velocityZ);

                            ((PlayerEntityDuck)player).blasttravel$setCannonFlight(true);
                            if(!FMLEnvironment.production){
                                System.out.println(" - [A]Client: Is Passenger = " + player.m_20159_());
                                System.out.println(" - [A]Client: On Ground = " + player.m_20096_());
                                System.out.println(" - [A]Client: noPhysics = " + player.f_19794_);
                                System.out.println(" - [A]Client: Pose = " + player.m_20089_());
                                System.out.println(" - [A]Client: riding entity = " + player.m_20202_());
                                System.out.println(" - [A]Client: Bounding Box = " + player.m_20191_());
                                System.out.println(" - [A]Client: Delta Movement = " + player.m_20184_());
                            }
                        });
                    }
                }

                // Runs whether or not a player id was present, so a cannon fired with no passenger
                // still gets fireClient.
                if (packetListener.m_105147_().m_6815_(this.cannonId) instanceof CannonEntity cannon) {
                    cannon.fireClient();
                }

            });
            // Marked handled at once, before the queued work has run.
            context.setPacketHandled(true);
        }
    }

    /**
     * True only when the payload was built with a non-null player.
     */
    private boolean hasPlayer(){
        return this.launchedId.isPresent();
    }
}
