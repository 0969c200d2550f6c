package com.norbedex.blasttravelreborn.network.toClient;

import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells clients to end cannon flight for the player with this entity id.
 */
public record StopCannonFlightClientPayload(int flyingId) {
    public StopCannonFlightClientPayload(Player flying) {
        this(flying.m_19879_());
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(flyingId);
    }

    public static StopCannonFlightClientPayload read(FriendlyByteBuf buf) {
        return new StopCannonFlightClientPayload(buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        if (context.getNetworkManager().m_129538_() instanceof ClientPacketListener packetListener) {
            // Runs directly on the network thread, without enqueueWork.
            Entity flying = packetListener.m_105147_().m_6815_(flyingId);

            // The entity held in f_91074_ is skipped; its own tick in the mixin ends its flight.
            if (flying instanceof PlayerEntityDuck duck && (flying != Minecraft.m_91087_().f_91074_)) {
                duck.blasttravel$setCannonFlight(false);
            }
            context.setPacketHandled(true);
        }
    }
}
