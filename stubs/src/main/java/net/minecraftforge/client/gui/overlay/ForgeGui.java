// Stand-in for Forge's ForgeGui.
package net.minecraftforge.client.gui.overlay;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public class ForgeGui {
  public Map<ResourceLocation, IGuiOverlay> overlays = new LinkedHashMap<>();
  public List<ResourceLocation> order = new ArrayList<>(List.of(VanillaGuiOverlay.SPYGLASS.id()));

  public ForgeGui(Minecraft minecraft) {
    // Only spyglass is here, and it draws nothing, unlike Forge's full vanilla HUD.
    overlays.put(VanillaGuiOverlay.SPYGLASS.id(), (gui, graphics, partialTick, width, height) -> {
    });
  }

  public void m_280421_(GuiGraphics graphics, float partialTick) {
    for (ResourceLocation id : order)
      overlays.get(id).render(this, graphics, partialTick, graphics.m_280182_(), graphics.m_280206_());
  }
}
