/*
 * Sets the mod up when Forge loads it. The constructor registers the network channel and the
 * deferred registers for items, particles, entity types and menus on the mod event bus. It then
 * adds a common-setup listener that posts RegisterCannonBehaviorEvent to the mod buses, and
 * outside production it registers the data generator handler. The two id helpers build resource
 * locations for the rest of the code.
 */
package com.norbedex.blasttravelreborn;

import com.norbedex.blasttravelreborn.api.events.RegisterCannonBehaviorEvent;
import com.norbedex.blasttravelreborn.content.BTRParticleTypes;
import com.norbedex.blasttravelreborn.content.entity.BTREntityTypes;
import com.norbedex.blasttravelreborn.content.item.BTRItems;
import com.norbedex.blasttravelreborn.content.menu.BTRMenuTypes;
import com.norbedex.blasttravelreborn.datagen.DataGeneratorHandler;
import com.norbedex.blasttravelreborn.network.BTRNetwork;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BlastTravelReborn.MOD_ID)
public class BlastTravelReborn {

    /**
     * Namespace for id(String). BTRParticleTypes and BTREntityTypes spell the same literal, so a
     * change here must be made in all three places.
     */
    public static final String MOD_ID = "blasttravelreborn";
    public static final Logger LOG = LoggerFactory.getLogger("Blast Travel Reborn");

    public BlastTravelReborn() {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
        IEventBus modBus = context.getModEventBus();
        BTRNetwork.register();
        BTRItems.register(modBus);
        BTRParticleTypes.register(modBus);
        BTREntityTypes.register(modBus);
        BTRMenuTypes.register(modBus);
        // Other mods' cannon behaviors are collected once, at common setup.
        modBus.addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class,
                event -> ModLoader.get().postEvent(new RegisterCannonBehaviorEvent()));
        // Registered only outside production so that a GatherDataEvent reaches the handler; the
        // data generation test depends on this.
        if (!FMLEnvironment.production)
            modBus.register(DataGeneratorHandler.class);
    }

    /**
     * Example: id("cannon") gives blasttravelreborn:cannon, the name the test looks up in the item
     * registry.
     */
    public static ResourceLocation id(String name) {
        return new ResourceLocation(MOD_ID, name);
    }

    public static ResourceLocation id(String domain, String name) {
        return new ResourceLocation(domain, name);
    }
}
