// Stand-in for Minecraft's DamageScaling.
package net.minecraft.world.damagesource;

public enum DamageScaling {
  NEVER, WHEN_CAUSED_BY_LIVING_NON_PLAYER, ALWAYS
}
