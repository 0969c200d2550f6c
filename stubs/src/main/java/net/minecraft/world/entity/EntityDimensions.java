// Stand-in for Minecraft's EntityDimensions.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public class EntityDimensions {
  public float f_20377_;
  public float f_20378_;

  public EntityDimensions(float width, float height) {
    f_20377_ = width;
    f_20378_ = height;
  }

  public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); }

  public AABB m_20384_(double x, double y, double z) {
    return new AABB(x - f_20377_ / 2, y, z - f_20377_ / 2, x + f_20377_ / 2, y + f_20378_, z + f_20377_ / 2);
  }
}
