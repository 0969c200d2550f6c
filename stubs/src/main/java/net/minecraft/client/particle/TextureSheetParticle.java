// Stand-in for Minecraft's TextureSheetParticle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.texture.*;

public abstract class TextureSheetParticle extends Particle {
  protected TextureAtlasSprite f_108321_;

  protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
    super(level, x, y, z, xd, yd, zd);
  }

  protected void m_108337_(TextureAtlasSprite sprite) { f_108321_ = sprite; }

  public void m_108339_(SpriteSet sprites) {
    if (!f_107220_)
      m_108337_(sprites.m_5819_(f_107224_, f_107225_));
  }
}
