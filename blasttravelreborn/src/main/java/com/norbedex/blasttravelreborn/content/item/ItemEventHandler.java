/*
 * Listens on the mod event bus while creative tabs are being built, and adds the cannon item only
 * to the tab whose key is CreativeModeTabs.f_256791_.
 */
package com.norbedex.blasttravelreborn.content.item;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "blasttravelreborn")
public class ItemEventHandler {
    @SubscribeEvent
    public static void onCreativeEvent(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.accept(BTRItems.CANNON_ITEM);
        }
    }
}
