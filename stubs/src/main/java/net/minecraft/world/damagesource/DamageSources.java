// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSources {
  public DamageSource m_269298_(ResourceKey<DamageType> key, Entity entity) { return new DamageSource(key, entity); }
  public DamageSource m_268989_() { return m_269298_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("fall")), null); }
}
