package com.norbedex.blasttravelreborn.network.toClient;

import com.norbedex.blasttravelreborn.content.entity.CannonEntity;
import com.norbedex.blasttravelreborn.util.PlayerEntityDuck;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.Nullable;

/**
 * launchedId is empty when the cannon fired without a player.
 */
public record FireCannonPayload(int cannonId, Optional<Integer> launchedId, double velocityX, double velocityY, double velocityZ){
    /**
     * Read order must mirror write: int, optional int, then three doubles.
     */
    public FireCannonPayload(FriendlyByteBuf buf) {
        this(buf.readInt(),
                buf.m_236860_(FriendlyByteBuf::readInt),
                buf.readDouble(),
                buf.readDouble(),
                buf.readDouble());
    }

    public FireCannonPayload(CannonEntity cannon, @Nullable Player launched, Vec3 velocity) {
        // A null launched player becomes an empty Optional.
        this(cannon.m_19879_(), Optional.ofNullable(launched).map(Entity::m_19879_), velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
    }

    public static FireCannonPayload read(FriendlyByteBuf buf) {
        return new FireCannonPayload(buf);
    }

    public void write(FriendlyByteBuf buf) {
        buf.writeInt(cannonId);

        buf.m_236835_(launchedId, FriendlyByteBuf::writeInt);
        buf.writeDouble(velocityX);
        buf.writeDouble(velocityY);
        buf.writeDouble(velocityZ);
    }

    public void handler(Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Handled only when the listener is a ClientPacketListener; otherwise the packet is not
        // marked handled.
        if (context.getNetworkManager().m_129538_() instanceof ClientPacketListener clientPacketListener) {
            context.enqueueWork(() -> {
                //launched is not null
                if (hasPlayer()) {
                    // The lookup may return null or a non-player; the instanceof check filters
                    // both out.
                    var launchedEntity = clientPacketListener.m_105147_().m_6815_(launchedId.get());
                    if (launchedEntity instanceof Player launchedPlayer) {
                        // m_8127_() runs only when m_20159_() holds, and before velocity and
                        // flight are set.
                        if (launchedPlayer.m_20159_()) launchedPlayer.m_8127_();

                        launchedPlayer.m_20334_(velocityX, velocityY, velocityZ);
                        ((PlayerEntityDuck) launchedPlayer).blasttravel$setCannonFlight(true);
                    }

                }
                // Cannon firing runs whether or not a player was launched.
                Entity entity = clientPacketListener.m_105147_().m_6815_(cannonId);
                if (entity instanceof CannonEntity cannon) cannon.fireClient();
            });
            context.setPacketHandled(true);
        }
    }

    private boolean hasPlayer() {
        return this.launchedId.isPresent();
    }
}
