// Replacement for the JsonEm library.
package com.norbedex.jsonem;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraftforge.client.*;

public class JsonEm {
  public static void registerModelLayer(ModelLayerLocation layer) {
    ForgeHooksClient.registerLayerDefinition(layer, () -> LayerDefinition.m_171565_(new MeshDefinition(), 64, 64));
  }
}
