/*
 * Holds one shared RegistrySetBuilder that pairs a registry key with BTRDamageTypes::bootstrap, so
 * the datapack entries provider can generate those entries.
 */
package com.norbedex.blasttravelreborn.datagen;

import com.norbedex.blasttravelreborn.content.BTRDamageTypes;

import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;

public class BTRRegistries {
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(Registries.f_268580_, BTRDamageTypes::bootstrap);
}
