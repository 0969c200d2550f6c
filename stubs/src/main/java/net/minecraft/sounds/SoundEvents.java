// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
  public static final SoundEvent f_12447_ = SoundEvent.m_262824_(new ResourceLocation("block.stone.place"));
  public static final SoundEvent f_11916_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.small_fall"));
  public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("entity.generic.explode"));
}
