// Stand-in for Minecraft's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.*;

public class TextureAtlasSprite {
  private ResourceLocation name;
  public TextureAtlasSprite(ResourceLocation name) { this.name = name; }

  public String toString() { return name.toString(); }
}
