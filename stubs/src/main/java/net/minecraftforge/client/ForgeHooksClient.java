// Stand-in for Forge's ForgeHooksClient.
package net.minecraftforge.client;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;

public class ForgeHooksClient {
  public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYER_DEFINITIONS = new HashMap<>();

  public static void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
    LAYER_DEFINITIONS.put(layerLocation, supplier);
  }
}
