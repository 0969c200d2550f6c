/*
 * Holds the deferred register for particle types and its one entry, cannon_blast. fireClient
 * spawns this particle, and the client particle provider draws it.
 */
package com.norbedex.blasttravelreborn.content;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Particle registrations; register must be called with the mod event bus or CANNON_BLAST never
 * resolves.
 */
public class BTRParticleTypes {
    /**
     * This literal must match BlastTravelReborn.MOD_ID, or the particle lands in another
     * namespace.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "blasttravelreborn");

    public static final RegistryObject<SimpleParticleType> CANNON_BLAST = PARTICLE_TYPES.register("cannon_blast",
            () -> new SimpleParticleType(false));

    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
