// Stand-in for Minecraft's BootstapContext.
package net.minecraft.data.worldgen;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public interface BootstapContext<T> {
  Holder.Reference<T> m_255272_(ResourceKey<T> key, T value);
}
