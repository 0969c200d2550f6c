// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ItemTags {
  public static final TagKey<Item> f_13166_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("stone_crafting_materials"));
  public static final TagKey<Item> f_13182_ = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("logs"));
}
