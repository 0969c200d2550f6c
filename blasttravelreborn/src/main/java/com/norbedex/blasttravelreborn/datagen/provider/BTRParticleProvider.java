/*
 * Writes the particle description for the cannon blast particle, listing the sprite textures its
 * sprite set is built from.
 */
package com.norbedex.blasttravelreborn.datagen.provider;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.content.BTRParticleTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ParticleDescriptionProvider;

public class BTRParticleProvider extends ParticleDescriptionProvider {
    public BTRParticleProvider(PackOutput output, ExistingFileHelper fileHelper) {
        super(output, fileHelper);
    }

    @Override
    protected void addDescriptions() {
        List<ResourceLocation> cannonBlastTextures = new ArrayList<>();
        // The bound is inclusive, so eight ids are added. List order is the order the sprites are
        // stored in the description.
        for (int i = 0; i <= 7; i++) { // 按照 blast_smoke_0 到 blast_smoke_7 顺序添加
            cannonBlastTextures.add(BlastTravelReborn.id("blast_smoke_" + i));
        }
        spriteSet(BTRParticleTypes.CANNON_BLAST.get(), cannonBlastTextures);
    }
}
