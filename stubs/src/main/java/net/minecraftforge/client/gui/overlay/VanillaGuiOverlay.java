// Stand-in for Forge's VanillaGuiOverlay.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.*;

public enum VanillaGuiOverlay {
  SPYGLASS("spyglass");
  private ResourceLocation id;
  VanillaGuiOverlay(String id) { this.id = new ResourceLocation(id); }
  public ResourceLocation id() { return id; }
}
