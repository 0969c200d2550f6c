// Stand-in for Minecraft's RenderType.
package net.minecraft.client.renderer;

import net.minecraft.resources.*;

public class RenderType {
  private String name;
  private RenderType(String name) { this.name = name; }
  /**
   * New each call; Minecraft's are cached.
   */
  public static RenderType m_286086_() { return new RenderType("gui_overlay"); }
  public static RenderType m_110458_(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull " + texture); }

  public String toString() { return name; }
}
