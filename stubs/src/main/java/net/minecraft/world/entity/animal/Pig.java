// Stand-in for Minecraft's Pig.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

/**
 * Adds nothing to LivingEntity.
 */
public class Pig extends LivingEntity {
  public Pig(EntityType<? extends Pig> type, Level level) { super(type, level); }
}
