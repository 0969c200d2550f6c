package com.norbedex.blasttravelreborn;

import com.norbedex.blasttravelreborn.content.BTRParticleTypes;
import com.norbedex.blasttravelreborn.content.entity.BTREntityTypes;
import com.norbedex.blasttravelreborn.content.item.BTRItems;
import com.norbedex.blasttravelreborn.content.menu.BTRMenuTypes;
import com.norbedex.blasttravelreborn.network.BTRNetwork;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BlastTravelReborn.MOD_ID)
public class BlastTravelReborn {
    public static final String MOD_ID = "blasttravelreborn";
    public static final Logger LOG = LoggerFactory.getLogger("Blast Travel Reborn");

    public BlastTravelReborn() {
        FMLJavaModLoadingContext fmlJavaModLoadingContext = FMLJavaModLoadingContext.get();
        IEventBus modEventBus = fmlJavaModLoadingContext.getModEventBus();
        // The network channel is registered before any content so its packets exist before the
        // items, entities and menus that use them.
        BTRNetwork.register();
        // Each register call attaches a deferred register to the mod event bus, so entries are
        // created during registry events rather than here.
        BTRItems.register(modEventBus);
        BTRParticleTypes.register(modEventBus);
        BTREntityTypes.register(modEventBus);
        BTRMenuTypes.register(modEventBus);
    }

    /**
     * Builds an identifier in this mod's namespace, for example id("cannon") gives
     * blasttravelreborn:cannon.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
    public static ResourceLocation id(String mod_id,String path) {
        return new ResourceLocation(mod_id, path);
    }
}
