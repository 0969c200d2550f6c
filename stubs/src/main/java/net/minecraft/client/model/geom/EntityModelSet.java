// Stand-in for Minecraft's EntityModelSet.
package net.minecraft.client.model.geom;

import net.minecraft.client.model.geom.builders.*;
import net.minecraftforge.client.*;

public class EntityModelSet {
  public ModelPart m_171103_(ModelLayerLocation layer) {
    LayerDefinition definition = ForgeHooksClient.LAYER_DEFINITIONS.containsKey(layer) ? ForgeHooksClient.LAYER_DEFINITIONS.get(layer).get() : null;
    if (definition == null)
      throw new IllegalArgumentException("No model for layer " + layer);
    return definition.m_171564_();
  }
}
