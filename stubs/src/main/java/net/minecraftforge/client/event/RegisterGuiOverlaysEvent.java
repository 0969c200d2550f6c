// Stand-in for Forge's RegisterGuiOverlaysEvent.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.*;

public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
  private Map<ResourceLocation, IGuiOverlay> overlays;
  private List<ResourceLocation> order;
  private String namespace;

  public RegisterGuiOverlaysEvent(Map<ResourceLocation, IGuiOverlay> overlays, List<ResourceLocation> order, String namespace) {
    this.overlays = overlays;
    this.order = order;
    this.namespace = namespace;
  }

  public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
    ResourceLocation key = new ResourceLocation(namespace, id);
    overlays.put(key, overlay);
    // An unregistered other gives index -1 and puts the overlay first, whereas Forge throws.
    order.add(order.indexOf(other) + 1, key);
  }
}
