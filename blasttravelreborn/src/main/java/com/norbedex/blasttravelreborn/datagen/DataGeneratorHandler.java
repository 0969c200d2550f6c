/*
 * Registers the mod's data providers when the data-gathering event fires: three language files,
 * item models, particle descriptions, recipes and built-in datapack entries. Each helper adds one
 * provider factory, and the generator calls that factory with its PackOutput. Client-side
 * providers are gated on includeClient and server-side ones on includeServer, so a run with only
 * one side enabled skips the others.
 */
package com.norbedex.blasttravelreborn.datagen;

import com.norbedex.blasttravelreborn.datagen.provider.BTRItemModelProvider;
import com.norbedex.blasttravelreborn.datagen.provider.BTRParticleProvider;
import com.norbedex.blasttravelreborn.datagen.provider.BTRRecipeProvider;
import com.norbedex.blasttravelreborn.datagen.value.BTRLangKeys;

import java.util.Set;

import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

import top.r3944realms.lib39.datagen.provider.SimpleLanguageProvider;
import top.r3944realms.lib39.datagen.value.McLocale;

public class DataGeneratorHandler {
    @SubscribeEvent
    public static void generatorDataEvent(GatherDataEvent event){
        // Each call registers a separate provider for one locale, and all of them read the same
        // BTRLangKeys.INSTANCE entries.
        LanguageGenerate(event, McLocale.EN_US);
        LanguageGenerate(event, McLocale.ZH_CN);
        LanguageGenerate(event, McLocale.ZH_TW);
        ModelDataGenerate(event);
        ParticleGenerate(event);
        RecipeGenerate(event);
        DatapackBuiltinEntriesGenerate(event);
    }

    private static void LanguageGenerate(@NotNull GatherDataEvent event, McLocale language) {
        event.getGenerator().addProvider(event.includeClient(),
                pOutput -> new SimpleLanguageProvider(pOutput, "blasttravelreborn", language, BTRLangKeys.INSTANCE));
    }

    private static void ModelDataGenerate(GatherDataEvent event) {
        // The ExistingFileHelper lets the model builder check that referenced parents and textures
        // exist when it generates.
        event.getGenerator().addProvider(event.includeClient(),pOutput -> new BTRItemModelProvider(pOutput, event.getExistingFileHelper()));
    }
    private static void RecipeGenerate(GatherDataEvent event) {
        event.getGenerator().addProvider(event.includeServer(),BTRRecipeProvider::new);
    }
    private static void ParticleGenerate(GatherDataEvent event) {
        event.getGenerator().addProvider(event.includeClient(), pOutput -> new BTRParticleProvider(pOutput, event.getExistingFileHelper()));
    }

    private static void DatapackBuiltinEntriesGenerate(GatherDataEvent event) {
        // The Set limits output to the blasttravelreborn namespace, and BTRRegistries.BUILDER
        // supplies the entries to add on top of the event's lookup provider.
        event.getGenerator().addProvider(event.includeServer(), pOutput -> new DatapackBuiltinEntriesProvider(pOutput, event.getLookupProvider(), BTRRegistries.BUILDER, Set.of("blasttravelreborn")));
    }
}
