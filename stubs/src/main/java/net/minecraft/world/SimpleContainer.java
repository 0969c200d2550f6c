// Stand-in for Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.*;

public class SimpleContainer implements Container {
  private ItemStack[] items;

  public SimpleContainer(int size) {
    items = new ItemStack[size];
    Arrays.fill(items, ItemStack.f_41583_);
  }

  public int m_6643_() { return items.length; }

  public ItemStack m_8020_(int slot) { return items[slot]; }

  public ItemStack m_7407_(int slot, int amount) {
    ItemStack taken = items[slot].m_41620_(amount);
    if (items[slot].m_41619_())
      items[slot] = ItemStack.f_41583_;
    return taken;
  }

  /**
   * Minecraft's version also caps the count at the stack limit.
   */
  public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

  public void m_6596_() { }
}
