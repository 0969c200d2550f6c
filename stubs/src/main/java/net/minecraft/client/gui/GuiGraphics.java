// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import standin.*;

public class GuiGraphics {
  private int width;
  private int height;

  public GuiGraphics(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int m_280182_() { return width; }
  public int m_280206_() { return height; }

  /**
   * Records instead of drawing, unlike Minecraft's GuiGraphics.
   */
  public void m_280398_(ResourceLocation texture, int x, int y, int blitOffset, float u, float v, int width, int height, int texW, int texH) {
    Seen.record("blit " + texture + " at " + x + "," + y + " size " + width + "x" + height);
  }

  public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
    m_280398_(texture, x, y, 0, u, v, width, height, 256, 256);
  }

  public void m_285795_(RenderType type, int minX, int minY, int maxX, int maxY, int z, int color) {
    Seen.record("fill " + minX + "," + minY + " to " + maxX + "," + maxY + " color " + Integer.toHexString(color));
  }

  /**
   * Returns x unchanged; Minecraft's returns where the drawn text ends.
   */
  public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
    Seen.record("text " + text + " at " + x + "," + y);
    return x;
  }
}
