// Stand-in for Forge's NetworkEvent.Context.
package net.minecraftforge.network;

import java.util.concurrent.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;

public class NetworkEvent {
  public static class Context {
    private Connection connection;
    private boolean packetHandled;

    public Context(Connection connection) { this.connection = connection; }

    public Connection getNetworkManager() { return connection; }

    public ServerPlayer getSender() {
      return connection.m_129538_() instanceof ServerGamePacketListenerImpl listener ? listener.f_9743_ : null;
    }

    // One thread runs both sides here, so the work runs at once.
    public CompletableFuture<Void> enqueueWork(Runnable work) {
      work.run();
      return CompletableFuture.completedFuture(null);
    }

    public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }
  }
}
