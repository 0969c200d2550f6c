// Stand-in for Forge's ItemModelBuilder.
package net.minecraftforge.client.model.generators;

import com.google.gson.*;
import net.minecraft.resources.*;

public class ItemModelBuilder {
  JsonObject json = new JsonObject();
  private JsonObject textures = new JsonObject();

  ItemModelBuilder(ResourceLocation parent) {
    json.addProperty("parent", parent.toString());
    json.add("textures", textures);
  }

  /**
   * Unchecked here, whereas Forge rejects missing textures.
   */
  public ItemModelBuilder texture(String key, ResourceLocation texture) {
    textures.addProperty(key, texture.toString());
    return this;
  }
}
