// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.flag.*;

public class MenuType<T extends AbstractContainerMenu> {
  private MenuSupplier<T> constructor;
  /**
   * Ignores requiredFeatures here, whereas Minecraft keeps them for feature checks.
   */
  public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) { this.constructor = constructor; }
  public T m_39985_(int containerId, Inventory inventory) { return constructor.m_39994_(containerId, inventory); }

  public interface MenuSupplier<T extends AbstractContainerMenu> {
    T m_39994_(int containerId, Inventory inventory);
  }
}
