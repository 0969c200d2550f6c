// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

import net.minecraft.resources.*;
import net.minecraftforge.registries.*;

public class ParticleTypes {
  public static final SimpleParticleType f_123777_ = new SimpleParticleType(true);

  static {
    ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation("campfire_cosy_smoke"), f_123777_);
  }
}
