/*
 * Tells clients to clear the cannon-flight flag of the entity with flyingId, sent as a single int.
 * On a client connection, handle queues work that resolves the id in the client level. It clears
 * the flag only when the entity implements PlayerEntityDuck and is not Minecraft's f_91074_.
 */
package com.norbedex.blasttravelreborn.network.toClient;

import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

// 关闭另一端的炮飞标记
public record StopCannonFlightClientPayload(int flyingId) {
    public StopCannonFlightClientPayload(FriendlyByteBuf buf) {
        this(buf.readInt());
    }

    public StopCannonFlightClientPayload(Player flying) {
        this(flying.m_19879_());
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(this.flyingId);
    }

    public static StopCannonFlightClientPayload read(FriendlyByteBuf buf) {
        // Same result as the buffer constructor: reads one int.
        return new StopCannonFlightClientPayload(buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        var context = ctx.get();
        var listener = context.getNetworkManager().m_129538_();
        // Other connection types are ignored and the packet is left unhandled.
        if(listener instanceof ClientPacketListener packetListener){
            context.enqueueWork(() -> {
                // Ids that do not resolve, or resolve to an entity without PlayerEntityDuck, are
                // dropped silently.
                if (packetListener.m_105147_().m_6815_(this.flyingId) instanceof PlayerEntityDuck playerEntityDuck) {
                    // 跳过本地玩家
                    if(Minecraft.m_91087_().f_91074_ != playerEntityDuck){
                        playerEntityDuck.blasttravel$setCannonFlight(false);
                    }
                }
            });
            context.setPacketHandled(true);
        }
    }
}
