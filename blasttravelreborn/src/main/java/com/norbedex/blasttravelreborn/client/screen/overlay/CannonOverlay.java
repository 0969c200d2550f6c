/*
 * HUD layer that draws the cannon scope while the local player's vehicle is a CannonEntity, and
 * draws nothing otherwise.
 */
package com.norbedex.blasttravelreborn.client.screen.overlay;

import com.norbedex.blasttravelreborn.content.entity.CannonEntity;
import com.norbedex.blasttravelreborn.util.BTRUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

/**
 * The scope drawn while the local player rides a cannon.
 */
public class CannonOverlay implements IGuiOverlay {
    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight) {
        var player = Minecraft.m_91087_().f_91074_;
        // The player is null before a world is joined. The test renders the HUD first while not
        // riding and expects no output.
        if (player != null && player.m_20202_() instanceof CannonEntity) {
            BTRUtil.renderCannonHudOverlay(guiGraphics, 1f);
        }
    }
}
