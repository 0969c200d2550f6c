/*
 * Registers the mod's one item, a CannonItem with default properties, through a deferred register
 * in the "blasttravelreborn" namespace.
 */
package com.norbedex.blasttravelreborn.content.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BTRItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "blasttravelreborn");

    public static final RegistryObject<Item> CANNON_ITEM = ITEMS.register("cannon",
            () -> new CannonItem(new Item.Properties()));

    /**
     * Has to be called with the mod event bus, or the "cannon" entry is never created and
     * CANNON_ITEM cannot resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
