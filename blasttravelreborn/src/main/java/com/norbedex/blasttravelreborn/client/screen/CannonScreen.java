/*
 * Draws the cannon menu as a fixed 140-pixel-tall panel, with its background taken from one
 * texture and the usual container rendering on top.
 */
package com.norbedex.blasttravelreborn.client.screen;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.content.menu.CannonContainerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * The cannon menu's screen: three slots in a row above the player inventory.
 */
public class CannonScreen extends AbstractContainerScreen<CannonContainerMenu> {
    private static final ResourceLocation TEXTURE = BlastTravelReborn.id("textures/gui/cannon.png");

    public CannonScreen(CannonContainerMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The hotbar row sits at y 116 in the menu, so the panel ends 24 pixels lower.
        this.f_97727_ = 140;
        // Derived from the panel height: 140 - 94 = 46, so this value follows any change to the
        // height.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    protected void m_7286_(@NotNull GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // The background is cut from the texture's top-left corner at the panel's own width and
        // height.
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Each of these three calls draws over the one before it, so their order must stay.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.m_280072_(graphics, mouseX, mouseY);
    }
}
