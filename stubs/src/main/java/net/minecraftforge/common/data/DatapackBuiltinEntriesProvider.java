// Stand-in for Forge's DatapackBuiltinEntriesProvider.
package net.minecraftforge.common.data;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.data.worldgen.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;

public class DatapackBuiltinEntriesProvider implements DataProvider {
  private PackOutput output;
  private RegistrySetBuilder builder;
  private Set<String> modIds;

  public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
    this.output = output;
    this.builder = builder;
    this.modIds = modIds;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public CompletableFuture<?> m_213708_(CachedOutput cache) {
    builder.entries.forEach((registry, bootstrap) -> ((RegistrySetBuilder.RegistryBootstrap) bootstrap).run(
        (BootstapContext<Object>) (key, value) -> {
          write(cache, registry.m_135782_().m_135815_(), key, value);
          return new Holder.Reference<>(value);
        }));
    return CompletableFuture.completedFuture(null);
  }

  private void write(CachedOutput cache, String registry, ResourceKey<?> key, Object value) {
    if (!modIds.contains(key.m_135782_().m_135827_()))
      return;
    JsonObject json = new JsonObject();
    // Only damage types get fields, three of them, and any other value is written as an empty
    // object, whereas Forge encodes each value with its registry's codec.
    if (value instanceof DamageType type) {
      json.addProperty("exhaustion", type.exhaustion());
      json.addProperty("message_id", type.f_268677_());
      json.addProperty("scaling", type.scaling().name().toLowerCase());
    }
    DataProvider.m_253162_(cache, json, output.m_247566_(PackOutput.Target.DATA_PACK)
        .resolve(key.m_135782_().m_135827_() + "/" + registry + "/" + key.m_135782_().m_135815_() + ".json"));
  }
}
