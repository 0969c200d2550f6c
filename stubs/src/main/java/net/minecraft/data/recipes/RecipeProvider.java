// Stand-in for Minecraft's RecipeProvider.
package net.minecraft.data.recipes;

import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.data.*;
import net.minecraft.world.level.*;

public abstract class RecipeProvider implements DataProvider {
  private PackOutput output;
  public RecipeProvider(PackOutput output) { this.output = output; }
  protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

  protected static CriterionTriggerInstance m_125977_(ItemLike item) {
    return new CriterionTriggerInstance() {
    };
  }

  public CompletableFuture<?> m_213708_(CachedOutput cache) {
    // Unlike Minecraft, no advancement files are written and duplicate recipe ids are not
    // rejected.
    m_245200_(recipe -> DataProvider.m_253162_(cache, recipe.m_125966_(), output.m_247566_(PackOutput.Target.DATA_PACK)
        .resolve(recipe.m_6445_().m_135827_() + "/recipes/" + recipe.m_6445_().m_135815_() + ".json")));
    return CompletableFuture.completedFuture(null);
  }
}
