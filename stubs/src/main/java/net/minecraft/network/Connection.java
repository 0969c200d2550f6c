// Stand-in for Minecraft's Connection.
package net.minecraft.network;

public class Connection {
  public Connection peer;
  private PacketListener packetListener;

  public static void join(Connection a, Connection b) {
    a.peer = b;
    b.peer = a;
  }

  public void m_129505_(PacketListener listener) { packetListener = listener; }
  public PacketListener m_129538_() { return packetListener; }
}
