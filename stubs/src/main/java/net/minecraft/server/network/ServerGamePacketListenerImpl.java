// Stand-in for Minecraft's ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import net.minecraft.network.*;
import net.minecraft.server.level.*;

public class ServerGamePacketListenerImpl implements PacketListener {
  public Connection f_9742_;
  public ServerPlayer f_9743_;

  public ServerGamePacketListenerImpl(Connection connection, ServerPlayer player) {
    f_9742_ = connection;
    f_9743_ = player;
    player.f_8906_ = this;
    connection.m_129505_(this);
  }
}
