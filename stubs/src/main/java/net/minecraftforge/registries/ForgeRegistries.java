// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.particles.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

/**
 * Only these four of Forge's registries exist here.
 */
public class ForgeRegistries {
  public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>();
  public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>();
  public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>();
  public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>();
}
