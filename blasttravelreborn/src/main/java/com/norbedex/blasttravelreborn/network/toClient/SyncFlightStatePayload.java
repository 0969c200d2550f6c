/*
 * Carries a player's entity ID, velocity, position and two flags from server to client, and
 * applies them to that player on the client. The wire layout is an int, six doubles and two
 * booleans. The buffer constructor reads these fields in the same order that write writes them, so
 * changing one side without the other breaks decoding.
 */
package com.norbedex.blasttravelreborn.network.toClient;

import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.NotNull;

public record SyncFlightStatePayload(int playerId,
                                     Vec3 velocity,
                                     Vec3 position,
                                     boolean inCannonFlight,
                                     boolean noPhysics
){

    public SyncFlightStatePayload(@NotNull FriendlyByteBuf buf) {
        this(buf.readInt(),
             new Vec3(buf.readDouble(),buf.readDouble(),buf.readDouble()),
             new Vec3(buf.readDouble(),buf.readDouble(),buf.readDouble()),
             buf.readBoolean(),
             buf.readBoolean());
    }

    public void write(@NotNull FriendlyByteBuf buf){
        buf.writeInt(playerId);
        buf.writeDouble(velocity.f_82479_);
        buf.writeDouble(velocity.f_82480_);
        buf.writeDouble(velocity.f_82481_);

        buf.writeDouble(position.f_82479_);
        buf.writeDouble(position.f_82480_);
        buf.writeDouble(position.f_82481_);

        buf.writeBoolean(inCannonFlight);
        buf.writeBoolean(noPhysics);
    }

    public static SyncFlightStatePayload read(FriendlyByteBuf buf) {
        return new SyncFlightStatePayload(buf);
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // The update runs later through enqueueWork, while the packet is marked handled right away
        // below.
        context.get().enqueueWork(() -> {
            Minecraft client = Minecraft.m_91087_();
            // Nothing is applied when no client level is loaded or when the ID does not resolve to
            // a Player.
            if (client.f_91073_ != null) {
                Entity entity = client.f_91073_.m_6815_(playerId);
                if (entity instanceof Player player) {
                    player.m_20256_(velocity);
                    // Velocity is always applied, but position only when m_82554_ between the
                    // current and the sent position exceeds 0.1.
                    if (player.m_20182_().m_82554_(position) > 0.1) {
                        player.m_146884_(position);
                    }
                    // Going through setCannonFlight keeps the size, no-drag state and fall guard
                    // in step with the flag, and a true value for a player already flying leaves
                    // the vectors untouched.
                    if (player instanceof PlayerEntityDuck duck) duck.blasttravel$setCannonFlight(inCannonFlight);
                    player.f_19794_ = noPhysics;
                    player.f_19864_ = true;
                }
            }
        });
        context.get().setPacketHandled(true);
    }
}
