// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

/**
 * Registers only five items here, each stacking to 64.
 */
public class Items {
  public static final Item f_42403_ = register("gunpowder");
  public static final Item f_42026_ = register("chain");
  public static final Item f_41913_ = register("iron_block");
  public static final Item f_42401_ = register("string");
  public static final Item f_42398_ = register("stick");

  private static Item register(String name) {
    Item item = new Item(new Item.Properties());
    ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
    return item;
  }
}
