package com.norbedex.blasttravelreborn.network.toServer;

import com.norbedex.blasttravelreborn.content.entity.CannonEntity;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by a rider's client when it presses jump; carries nothing, the sender's vehicle is the
 * cannon to fire.
 */
public record RequestFirePayload() {
    /**
     * Nothing is written, so read consumes nothing and the payload is zero bytes.
     */
    public void write(FriendlyByteBuf buf) {
    }

    public static RequestFirePayload read(FriendlyByteBuf buf) {
        return new RequestFirePayload();
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        var context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer sender = context.getSender();
            // A null sender, or a sender not riding a cannon, makes the request a no-op; it is
            // still marked handled.
            if (sender != null && sender.m_20202_() instanceof CannonEntity cannon) {
                cannon.fire(sender);
            }
        });
        context.setPacketHandled(true);
    }
}
