/*
 * Mixin accessor that lets callers write LivingEntity's discardFriction field through
 * blasttravel$setNoDrag.
 */
package com.norbedex.blasttravelreborn.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityAccess {
    @Accessor("discardFriction")
    void blasttravel$setNoDrag(boolean noDrag);
}
