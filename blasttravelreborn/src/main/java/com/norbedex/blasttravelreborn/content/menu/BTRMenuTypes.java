/*
 * Registers the cannon's menu type in the "blasttravelreborn" namespace, so CannonContainerMenu
 * can fetch it from CANNON_CONTAINER_MENU once register has been called with the mod event bus.
 */
package com.norbedex.blasttravelreborn.content.menu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTRMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "blasttravelreborn");

    /**
     * The factory uses the two-argument constructor, so menus built by this type get a fresh
     * three-slot SimpleContainer and not a cannon's inventory.
     */
    public static final RegistryObject<MenuType<CannonContainerMenu>> CANNON_CONTAINER_MENU = MENU_TYPES.register("cannon_container_menu",
            () -> new MenuType<>(CannonContainerMenu::new, FeatureFlags.f_244377_));


    public static void register(IEventBus eventBus) {
        MENU_TYPES.register(eventBus);
    }
}
