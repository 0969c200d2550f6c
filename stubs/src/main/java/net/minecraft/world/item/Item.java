// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class Item implements ItemLike {
  private int maxStackSize;
  public Item(Properties properties) { maxStackSize = properties.maxStackSize; }
  public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
  public int m_41459_() { return maxStackSize; }

  public String m_5524_() {
    ResourceLocation key = ForgeRegistries.ITEMS.getKey(this);
    return "item." + key.m_135827_() + "." + key.m_135815_();
  }

  public Item m_5456_() { return this; }

  /**
   * Only the stack size is kept, defaulting to 64, with no setter method.
   */
  public static class Properties {
    int maxStackSize = 64;
  }
}
