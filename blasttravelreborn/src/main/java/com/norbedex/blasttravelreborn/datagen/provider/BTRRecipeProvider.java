/*
 * Generates the cannon's crafting recipe: a shaped recipe that yields one cannon from three
 * pattern rows. It uses five keyed ingredients, two of them item tags, and writes the result to
 * the consumer the recipe provider passes in.
 */
package com.norbedex.blasttravelreborn.datagen.provider;

import com.norbedex.blasttravelreborn.content.item.BTRItems;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class BTRRecipeProvider extends RecipeProvider {


    public BTRRecipeProvider(PackOutput pOutput) {
        super(pOutput);
    }

    @Override
    protected void m_245200_(@NotNull Consumer<FinishedRecipe> pWriter) {
        ShapedRecipeBuilder.m_246608_(RecipeCategory.MISC, BTRItems.CANNON_ITEM.get(), 1)
                .m_126127_('A', Items.f_41913_)
                .m_126127_('B', Items.f_42401_)
                .m_206416_('C', ItemTags.f_13166_)
                .m_126127_('D', Items.f_42398_)
                .m_206416_('E',ItemTags.f_13182_)
                .m_126130_("  A")
                .m_126130_("BA ")
                .m_126130_("CDE")
                .m_126132_("has_iron_block", m_125977_(Items.f_41913_))
                .m_176498_(pWriter);
    }
}
