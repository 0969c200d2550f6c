// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

import net.minecraft.network.*;

public class ClientPacketListener implements PacketListener {
  private ClientLevel level;
  private Connection connection;

  public ClientPacketListener(ClientLevel level, Connection connection) {
    this.level = level;
    this.connection = connection;
    connection.m_129505_(this);
  }

  public ClientLevel m_105147_() { return level; }
  public Connection m_104910_() { return connection; }
}
