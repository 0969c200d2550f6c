/*
 * Sent by a client to end its own cannon flight, with a flag for a landing sound. On the server
 * the sender's flag is cleared, and a StopCannonFlightClientPayload naming the sender goes to each
 * player from the level's m_6907_ over that player's connection. When thud is true, a sound is
 * played at the sender's position. Each receiving client leaves its own f_91074_ alone, so the
 * relay updates only the copies of the sender held by other clients.
 */
package com.norbedex.blasttravelreborn.network.toServer;

import com.norbedex.blasttravelreborn.network.BTRNetwork;
import com.norbedex.blasttravelreborn.network.toClient.StopCannonFlightClientPayload;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public record StopCannonFlightServerPayload(boolean thud) {
    public StopCannonFlightServerPayload(FriendlyByteBuf buf) {
        this(buf.readBoolean());
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeBoolean(this.thud);
    }

    public static StopCannonFlightServerPayload read(FriendlyByteBuf buf) {
        return new StopCannonFlightServerPayload(buf);
    }
    /**
     * 处理此有效载荷中的信息。
     *
     * @param ctx 关于网络状态的信息
     */
    public void handler(Supplier<NetworkEvent.Context> ctx) {
        var context = ctx.get();
        var listener = context.getNetworkManager().m_129538_();
        // Non-server connections are ignored and the packet is not marked handled.
        if(listener instanceof ServerGamePacketListenerImpl){
            context.enqueueWork(() -> {
                // The sender is read inside the queued work; the assert is checked only when
                // assertions are enabled.
                ServerPlayer sender = context.getSender();
                assert sender != null;
                ((PlayerEntityDuck)sender).blasttravel$setCannonFlight(false);

                Level level = sender.m_9236_();
                // The relay payload is built per recipient from the sender, so every recipient
                // gets the sender's id.
                if(level instanceof ServerLevel serverLevel){
                    // 使用id在另一端定位到玩家并把响应方关掉
                        serverLevel.m_6907_().forEach(player ->
                                BTRNetwork.CHANNEL.sendTo(
                                        new StopCannonFlightClientPayload(sender),
                                        player.f_8906_.f_9742_,
                                        NetworkDirection.PLAY_TO_CLIENT));
                }

                // With thud false the flight ends with no sound.
                if(thud){
                    // 这个 source 是声源
                    sender.m_9236_().m_6263_(null, sender.m_20185_(), sender.m_20186_(), sender.m_20189_(), SoundEvents.f_11916_, SoundSource.PLAYERS, 1.0f, 0.78f);
                }
            });
            // Marked handled before the queued work runs.
            context.setPacketHandled(true);
        }
    }
}
