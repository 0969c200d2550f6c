// Stand-in for Minecraft's SimpleMenuProvider.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public final class SimpleMenuProvider implements MenuProvider {
  private Component title;
  private MenuConstructor menuConstructor;

  public SimpleMenuProvider(MenuConstructor menuConstructor, Component title) {
    this.menuConstructor = menuConstructor;
    this.title = title;
  }

  public Component m_5446_() { return title; }

  public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
    return menuConstructor.m_7208_(containerId, inventory, player);
  }
}
