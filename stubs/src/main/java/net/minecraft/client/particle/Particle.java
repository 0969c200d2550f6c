// Stand-in for Minecraft's Particle.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.*;

public abstract class Particle {
  protected ClientLevel f_107208_;
  protected double f_107212_, f_107213_, f_107214_;
  protected double f_107215_, f_107216_, f_107217_;
  protected boolean f_107220_;
  protected int f_107224_;
  protected int f_107225_;

  protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
    f_107208_ = level;
    f_107212_ = x;
    f_107213_ = y;
    f_107214_ = z;
    f_107215_ = xd;
    f_107216_ = yd;
    f_107217_ = zd;
    // Fixed, where Minecraft's lifetime is random.
    f_107225_ = 20;
  }

  public void m_5989_() {
    if (f_107224_++ >= f_107225_) {
      m_107274_();
      return;
    }
    // No gravity, friction or collision, unlike Minecraft's.
    f_107212_ += f_107215_;
    f_107213_ += f_107216_;
    f_107214_ += f_107217_;
  }

  public void m_107274_() { f_107220_ = true; }
  public abstract ParticleRenderType m_7556_();
}
