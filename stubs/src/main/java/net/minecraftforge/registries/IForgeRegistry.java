// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.resources.*;

public interface IForgeRegistry<V> {
  void register(ResourceLocation key, V value);
  ResourceLocation getKey(V value);
  V getValue(ResourceLocation key);
}
