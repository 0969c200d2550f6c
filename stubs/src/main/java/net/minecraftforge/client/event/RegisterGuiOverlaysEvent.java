// Stand-in for Forge's RegisterGuiOverlaysEvent.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.*;

public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
    private final Map<ResourceLocation, IGuiOverlay> overlays;
    private final List<ResourceLocation> orderedOverlays;
    private final String namespace;

    public RegisterGuiOverlaysEvent(Map<ResourceLocation, IGuiOverlay> overlays, List<ResourceLocation> orderedOverlays, String namespace) {
        this.overlays = overlays;
        this.orderedOverlays = orderedOverlays;
        this.namespace = namespace;
    }

    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        ResourceLocation key = new ResourceLocation(namespace, id);
        overlays.put(key, overlay);
        orderedOverlays.add(orderedOverlays.indexOf(other) + 1, key);
    }
}
