// Stand-in for Forge's ItemModelProvider.
package net.minecraftforge.client.model.generators;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.data.*;

public abstract class ItemModelProvider implements DataProvider {
  private PackOutput output;
  private String modid;
  private Map<String, ItemModelBuilder> models = new LinkedHashMap<>();

  /**
   * The helper is ignored, so parents go unchecked, whereas Forge rejects a parent that no
   * resource pack has.
   */
  public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
    this.output = output;
    this.modid = modid;
  }

  protected abstract void registerModels();

  public ItemModelBuilder withExistingParent(String name, String parent) {
    ItemModelBuilder builder = new ItemModelBuilder(new ResourceLocation(parent));
    models.put(name, builder);
    return builder;
  }

  public CompletableFuture<?> m_213708_(CachedOutput cache) {
    registerModels();
    models.forEach((name, builder) -> DataProvider.m_253162_(cache, builder.json,
        output.m_247566_(PackOutput.Target.RESOURCE_PACK).resolve(modid + "/models/item/" + name + ".json")));
    return CompletableFuture.completedFuture(null);
  }
}
