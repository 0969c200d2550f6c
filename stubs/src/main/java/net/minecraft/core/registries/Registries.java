// Stand-in for Minecraft's Registries keys.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;

public class Registries {
  public static final ResourceKey<Registry<Item>> f_256913_ = ResourceKey.m_135788_(new ResourceLocation("item"));
  public static final ResourceKey<Registry<DamageType>> f_268580_ = ResourceKey.m_135788_(new ResourceLocation("damage_type"));
  public static final ResourceKey<Registry<CreativeModeTab>> f_279569_ = ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab"));
}
