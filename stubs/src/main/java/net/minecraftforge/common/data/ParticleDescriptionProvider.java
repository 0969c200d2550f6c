// Stand-in for Forge's ParticleDescriptionProvider.
package net.minecraftforge.common.data;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.particles.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public abstract class ParticleDescriptionProvider implements DataProvider {
  private PackOutput output;
  private Map<ResourceLocation, JsonObject> descriptions = new LinkedHashMap<>();

  protected ParticleDescriptionProvider(PackOutput output, ExistingFileHelper fileHelper) {
    this.output = output;
  }

  protected abstract void addDescriptions();

  /**
   * Textures go in unchecked, where Forge checks through the file helper that each one exists.
   */
  protected void spriteSet(ParticleType<?> type, Iterable<ResourceLocation> textures) {
    JsonArray array = new JsonArray();
    textures.forEach(texture -> array.add(texture.toString()));
    JsonObject description = new JsonObject();
    description.add("textures", array);
    descriptions.put(ForgeRegistries.PARTICLE_TYPES.getKey(type), description);
  }

  public CompletableFuture<?> m_213708_(CachedOutput cache) {
    addDescriptions();
    descriptions.forEach((id, json) -> DataProvider.m_253162_(cache, json,
        output.m_247566_(PackOutput.Target.RESOURCE_PACK).resolve(id.m_135827_() + "/particles/" + id.m_135815_() + ".json")));
    return CompletableFuture.completedFuture(null);
  }
}
