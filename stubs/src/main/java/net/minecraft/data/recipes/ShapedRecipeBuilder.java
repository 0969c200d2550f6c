// Stand-in for Minecraft's ShapedRecipeBuilder.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class ShapedRecipeBuilder {
  private RecipeCategory category;
  private Item result;
  private int count;
  private JsonArray pattern = new JsonArray();
  private Map<Character, JsonObject> key = new LinkedHashMap<>();

  private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
    this.category = category;
    this.result = result.m_5456_();
    this.count = count;
  }

  public static ShapedRecipeBuilder m_246608_(RecipeCategory category, ItemLike result, int count) {
    return new ShapedRecipeBuilder(category, result, count);
  }

  public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
    return define(symbol, "item", ForgeRegistries.ITEMS.getKey(item.m_5456_()));
  }

  public ShapedRecipeBuilder m_206416_(Character symbol, TagKey<Item> tag) { return define(symbol, "tag", tag.f_203868_()); }

  private ShapedRecipeBuilder define(Character symbol, String kind, ResourceLocation id) {
    JsonObject ingredient = new JsonObject();
    ingredient.addProperty(kind, id.toString());
    key.put(symbol, ingredient);
    return this;
  }

  public ShapedRecipeBuilder m_126130_(String row) {
    pattern.add(row);
    return this;
  }

  /**
   * The criterion is dropped here, while Minecraft keeps it for the unlock advancement and refuses
   * to save a recipe without one.
   */
  public ShapedRecipeBuilder m_126132_(String criterionName, CriterionTriggerInstance criterion) { return this; }

  /**
   * There are no checks on pattern or key here, while Minecraft throws when a symbol is undefined
   * or unused.
   */
  public void m_176498_(Consumer<FinishedRecipe> consumer) {
    ResourceLocation id = ForgeRegistries.ITEMS.getKey(result);
    JsonObject json = new JsonObject();
    json.addProperty("type", "minecraft:crafting_shaped");
    json.addProperty("category", category.name().toLowerCase());
    json.add("pattern", pattern);
    JsonObject keys = new JsonObject();
    key.forEach((symbol, ingredient) -> keys.add(String.valueOf(symbol), ingredient));
    json.add("key", keys);
    JsonObject resultJson = new JsonObject();
    resultJson.addProperty("item", id.toString());
    if (count > 1)
      resultJson.addProperty("count", count);
    json.add("result", resultJson);
    consumer.accept(new Result(json, id));
  }

  private record Result(JsonObject m_125966_, ResourceLocation m_6445_) implements FinishedRecipe {
  }
}
