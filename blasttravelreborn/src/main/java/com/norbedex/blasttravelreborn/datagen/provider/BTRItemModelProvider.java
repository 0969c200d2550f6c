/*
 * Generates item model JSON under the blasttravelreborn namespace. For the cannon item,
 * registerModels builds a flat model that inherits item/generated and points layer0 at the mod's
 * item/cannon texture. The model file name comes from the item's registry key.
 */
package com.norbedex.blasttravelreborn.datagen.provider;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.content.item.BTRItems;

import java.util.Objects;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class BTRItemModelProvider extends ItemModelProvider {
    public static final String GENERATED = "item/generated";

    public BTRItemModelProvider(PackOutput packOutput, ExistingFileHelper existingFileHelper) {
        super(packOutput, "blasttravelreborn", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        itemGeneratedModel(BTRItems.CANNON_ITEM.get(), resourceItem("cannon"));
    }

    public void itemGeneratedModel(Item item, ResourceLocation texture) {
        withExistingParent(itemName(item), GENERATED).texture("layer0", texture);
    }

    private String itemName(Item item) {
        // requireNonNull throws NullPointerException at once when the item has no registry key,
        // instead of failing later on a null.
        return Objects.requireNonNull(ForgeRegistries.ITEMS.getKey(item)).m_135815_();
    }

    public ResourceLocation resourceItem(String path) {
        // For example, resourceItem("cannon") gives the id that BlastTravelReborn.id builds from
        // "item/cannon".
        return BlastTravelReborn.id("item/" + path);
    }
}
