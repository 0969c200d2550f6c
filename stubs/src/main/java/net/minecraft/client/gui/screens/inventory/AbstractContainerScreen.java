// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
  protected int f_97726_ = 176;
  protected int f_97727_ = 166;
  protected int f_97728_ = 8;
  protected int f_97729_ = 6;
  protected int f_97730_ = 8;
  protected int f_97731_ = f_97727_ - 94;
  protected T f_97732_;
  protected Component f_169604_;
  protected int f_97735_;
  protected int f_97736_;

  public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
    super(title);
    f_97732_ = menu;
    f_169604_ = playerInventory.m_5446_();
  }

  protected void m_7856_() {
    f_97735_ = (f_96543_ - f_97726_) / 2;
    f_97736_ = (f_96544_ - f_97727_) / 2;
  }

  /**
   * Only background and labels; Minecraft's also draws slots, items and the carried stack.
   */
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    m_7286_(graphics, partialTick, mouseX, mouseY);
    m_280003_(graphics, mouseX, mouseY);
  }

  protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

  protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
    graphics.m_280614_(f_96547_, f_96539_, f_97735_ + f_97728_, f_97736_ + f_97729_, 0x404040, false);
    graphics.m_280614_(f_96547_, f_169604_, f_97735_ + f_97730_, f_97736_ + f_97731_, 0x404040, false);
  }

  /**
   * Draws nothing, unlike Minecraft's hovered-slot tooltip.
   */
  protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) { }

  public T m_6262_() { return f_97732_; }
}
