// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

/**
 * Stacks here hold only an item and a count, with no tag data, so saving and loading keep just the
 * id and Count.
 */
public final class ItemStack {
  public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);
  private Item item;
  private int count;
  public ItemStack(ItemLike item) { this(item, 1); }

  public ItemStack(ItemLike item, int count) {
    this.item = item == null ? null : item.m_5456_();
    this.count = item == null ? 0 : count;
  }

  public static ItemStack m_41712_(CompoundTag tag) {
    Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id")));
    return item == null ? f_41583_ : new ItemStack(item, tag.m_128445_("Count"));
  }

  public CompoundTag m_41739_(CompoundTag tag) {
    tag.m_128359_("id", m_41619_() ? "minecraft:air" : ForgeRegistries.ITEMS.getKey(item).toString());
    tag.m_128344_("Count", (byte) count);
    return tag;
  }

  public boolean m_41619_() { return item == null || count <= 0; }
  public Item m_41720_() { return m_41619_() ? null : item; }
  public boolean m_150930_(Item other) { return m_41720_() == other; }
  public int m_41613_() { return m_41619_() ? 0 : count; }
  public void m_41764_(int count) { this.count = count; }
  public void m_41769_(int amount) { count += amount; }
  public void m_41774_(int amount) { count -= amount; }
  public int m_41741_() { return m_41619_() ? 64 : item.m_41459_(); }
  public boolean m_41753_() { return m_41741_() > 1; }
  public ItemStack m_41777_() { return m_255036_(count); }
  public ItemStack m_255036_(int count) { return m_41619_() ? f_41583_ : new ItemStack(item, count); }

  public ItemStack m_41620_(int amount) {
    int taken = Math.min(amount, count);
    ItemStack split = m_255036_(taken);
    m_41774_(taken);
    return split;
  }

  public Component m_41786_() { return Component.m_237115_(item.m_5524_()); }
  public static boolean m_150942_(ItemStack a, ItemStack b) { return a.m_41720_() == b.m_41720_(); }

  public String toString() { return m_41613_() + " " + (m_41619_() ? "air" : ForgeRegistries.ITEMS.getKey(item)); }
}
