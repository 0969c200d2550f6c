// Stand-in for Forge's ExistingFileHelper.
package net.minecraftforge.common.data;

import net.minecraft.resources.*;
import net.minecraft.server.packs.*;

public class ExistingFileHelper {
    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        String path = packType.m_10305_() + "/" + loc.m_135827_() + "/" + pathPrefix + "/" + loc.m_135815_() + pathSuffix;
        return ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }
}
