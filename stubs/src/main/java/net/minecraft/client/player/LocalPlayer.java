// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.multiplayer.*;

public class LocalPlayer extends AbstractClientPlayer {
  public Input f_108618_ = new Input();
  public ClientPacketListener f_108617_;

  public LocalPlayer(ClientLevel level, ClientPacketListener connection, GameProfile profile) {
    super(level, profile);
    f_108617_ = connection;
  }

  public boolean m_7578_() { return true; }

  /**
   * Base ride tick only; Minecraft's also steers boats.
   */
  public void m_6083_() { super.m_6083_(); }

  protected void m_6140_() {
    super.m_6140_();
    f_20900_ = f_108618_.f_108566_;
    f_20902_ = f_108618_.f_108567_;
    f_20899_ = f_108618_.f_108572_;
  }
}
