// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class MenuScreens {
  private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

  public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
    if (SCREENS.put(type, factory) != null)
      throw new IllegalStateException("Duplicate factory for " + type);
  }

  @SuppressWarnings("unchecked")
  public static <T extends AbstractContainerMenu> void m_96201_(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
    ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
    // Throws here; Minecraft's only logs a warning and opens no screen.
    if (factory == null)
      throw new IllegalStateException("Failed to create screen for menu type: " + type);
    Inventory inventory = minecraft.f_91074_.m_150109_();
    Screen screen = factory.m_96214_(type.m_39985_(containerId, inventory), inventory, title);
    minecraft.f_91074_.f_36096_ = ((MenuAccess<T>) screen).m_6262_();
    minecraft.m_91152_(screen);
  }

  public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
    U m_96214_(T menu, Inventory inventory, Component title);
  }
}
