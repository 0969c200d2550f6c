/*
 * Registers the cannon's client-side pieces with Forge on the mod event bus, only on the client:
 * its menu screen, entity renderer, model layer, blast particle and HUD overlay. Each handler is
 * static, runs when Forge fires the matching lifecycle event, and shares no state with the others.
 */
package com.norbedex.blasttravelreborn.client;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.client.entity.CannonEntityRenderer;
import com.norbedex.blasttravelreborn.client.particle.CannonBlastParticle;
import com.norbedex.blasttravelreborn.client.screen.CannonScreen;
import com.norbedex.blasttravelreborn.client.screen.overlay.CannonOverlay;
import com.norbedex.blasttravelreborn.content.BTRParticleTypes;
import com.norbedex.blasttravelreborn.content.entity.BTREntityTypes;
import com.norbedex.blasttravelreborn.content.menu.BTRMenuTypes;
import com.norbedex.jsonem.JsonEm;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = BlastTravelReborn.MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class BlastTravelClient {

    @SubscribeEvent
    public static void onFmlClientSetup(FMLClientSetupEvent event) {
        // Client setup handlers run in parallel, so enqueueWork defers this screen binding to the
        // main thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(BTRMenuTypes.CANNON_CONTAINER_MENU.get(),
                CannonScreen::new));
    }

    @SubscribeEvent
    public static void onEntityRenderRegistry(EntityRenderersEvent.RegisterRenderers event) {
        // Forge calls the constructor reference with a renderer context for each renderer it
        // builds.
        event.registerEntityRenderer(BTREntityTypes.CANNON_ENTITY.get(), CannonEntityRenderer::new);
    }

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        JsonEm.registerModelLayer(CannonEntityRenderer.MODEL);
    }

    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // The provider is handed the sprite set Forge loads for this particle type.
        event.registerSpriteSet(BTRParticleTypes.CANNON_BLAST.get(), CannonBlastParticle.Provider::new);
    }

    @SubscribeEvent
    public static void onOverlayRegister(RegisterGuiOverlaysEvent event) {
        // Registering above the spyglass layer draws the cannon overlay after it, so it appears on
        // top; "cannon" is the overlay's id within the mod's namespace.
        event.registerAbove(VanillaGuiOverlay.SPYGLASS.id(), "cannon",new CannonOverlay());
    }
}
