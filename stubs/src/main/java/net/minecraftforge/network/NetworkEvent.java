// Stand-in for Forge's NetworkEvent.Context.
package net.minecraftforge.network;

import java.util.concurrent.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;

public class NetworkEvent {
    public static class Context {
        private final Connection networkManager;
        private final NetworkDirection direction;
        private boolean packetHandled;

        public Context(Connection networkManager, NetworkDirection direction) {
            this.networkManager = networkManager;
            this.direction = direction;
        }

        public NetworkDirection getDirection() { return direction; }

        public Connection getNetworkManager() { return networkManager; }

        public ServerPlayer getSender() {
            return networkManager.m_129538_() instanceof ServerGamePacketListenerImpl listener ? listener.f_9743_ : null;
        }

        // One thread runs both sides here, so the work runs at once.
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

        public boolean getPacketHandled() { return packetHandled; }
    }
}
