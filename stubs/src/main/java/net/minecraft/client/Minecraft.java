// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.player.*;
import net.minecraftforge.client.gui.overlay.*;

public class Minecraft {
  private static Minecraft instance;
  public LocalPlayer f_91074_;
  public ClientLevel f_91073_;
  public ParticleEngine f_91061_ = new ParticleEngine();
  public ForgeGui f_91065_ = new ForgeGui(this);
  public Font f_91062_ = new Font();
  public Screen f_91080_;
  private EntityModelSet entityModels = new EntityModelSet();
  private Queue<Runnable> tasks = new ArrayDeque<>();
  public Minecraft() { instance = this; }
  public static Minecraft m_91087_() { return instance; }
  public ClientPacketListener m_91403_() { return f_91074_ == null ? null : f_91074_.f_108617_; }
  public EntityModelSet m_167973_() { return entityModels; }

  public void m_91152_(Screen screen) {
    f_91080_ = screen;
    // Fixed 427x240 size; Minecraft uses the window's scaled size.
    if (screen != null)
      screen.m_6575_(this, 427, 240);
  }

  public void m_6937_(Runnable task) { tasks.add(task); }

  public void m_18699_() {
    while (!tasks.isEmpty())
      tasks.poll().run();
  }
}
