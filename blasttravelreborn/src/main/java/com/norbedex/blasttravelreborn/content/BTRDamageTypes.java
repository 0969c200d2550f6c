/*
 * Declares the cannon damage-type key and a bootstrap that gives its definition to a
 * data-generation context.
 */
package com.norbedex.blasttravelreborn.content;

import com.norbedex.blasttravelreborn.BlastTravelReborn;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageScaling;
import net.minecraft.world.damagesource.DamageType;

import org.jetbrains.annotations.NotNull;

public class BTRDamageTypes {

    public static final ResourceKey<DamageType> CANNON = ResourceKey.m_135785_(Registries.f_268580_, BlastTravelReborn.id("cannon"));

    public static void bootstrap(@NotNull BootstapContext<DamageType> context){
        // Scaled by difficulty only when the source is a living non-player, and with zero
        // exhaustion, so this damage adds no hunger.
        context.m_255272_(CANNON, new DamageType("blasttravelreborn.cannon", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.00F));
    }
}
