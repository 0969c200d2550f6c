/*
 * Holds the deferred register for entity types and its one entry, the cannon. The cannon is
 * created through CannonEntity's constructor in the MISC category.
 */
package com.norbedex.blasttravelreborn.content.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Entity type registrations; register must be called with the mod event bus or CANNON_ENTITY
 * never resolves.
 */
public class BTREntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "blasttravelreborn");

    /**
     * Registered under "cannon" in the blasttravelreborn namespace, which must stay equal to
     * BlastTravelReborn.MOD_ID.
     */
    public static final RegistryObject<EntityType<CannonEntity>> CANNON_ENTITY = ENTITY_TYPES.register("cannon",
            () -> EntityType.Builder.<CannonEntity>m_20704_(CannonEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_("cannon"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
