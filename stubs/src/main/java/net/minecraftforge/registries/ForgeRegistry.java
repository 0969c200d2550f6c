// Stand-in for Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
  private Map<ResourceLocation, V> values = new LinkedHashMap<>();
  private Map<V, ResourceLocation> keys = new IdentityHashMap<>();

  public void register(ResourceLocation key, V value) {
    if (values.putIfAbsent(key, value) != null)
      throw new IllegalStateException("Duplicate factory " + key);
    keys.put(value, key);
  }

  public ResourceLocation getKey(V value) { return keys.get(value); }

  public V getValue(ResourceLocation key) { return values.get(key); }
}
