// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
  public ClientLevel() { super(true); }

  public List<AbstractClientPlayer> m_6907_() {
    return entities.values().stream().filter(AbstractClientPlayer.class::isInstance).map(AbstractClientPlayer.class::cast).toList();
  }

  // The client plays a sound itself only for its own player; the rest come from the server.
  public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    if (player != null && player == Minecraft.m_91087_().f_91074_)
      super.m_6263_(player, x, y, z, sound, source, volume, pitch);
  }

  public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
    // Skips Minecraft's distance and particle-setting checks.
    Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, xd, yd, zd);
  }
}
