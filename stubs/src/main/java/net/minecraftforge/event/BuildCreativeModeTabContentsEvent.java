// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.*;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
  private ResourceKey<CreativeModeTab> tabKey;
  private List<ItemStack> entries = new ArrayList<>();
  public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }
  public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
  /**
   * Adds to a plain list; Forge keeps an ordered map with visibility.
   */
  public void accept(Supplier<? extends ItemLike> item) { entries.add(new ItemStack(item.get())); }
  public List<ItemStack> getEntries() { return entries; }
}
