// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;

public class DamageSource {
  private ResourceKey<DamageType> type;
  private Entity causingEntity;

  public DamageSource(ResourceKey<DamageType> type, Entity causingEntity) {
    this.type = type;
    this.causingEntity = causingEntity;
  }

  public boolean m_276093_(ResourceKey<DamageType> key) { return type == key; }
  public Entity m_7639_() { return causingEntity; }
}
