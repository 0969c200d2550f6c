/*
 * Holds the cannon overlay texture location and draws it as a centred square HUD overlay, filling
 * the screen outside it with opaque black. The enum has no constants, so it serves only as a
 * holder for static members.
 */
package com.norbedex.blasttravelreborn.util;

import com.norbedex.blasttravelreborn.BlastTravelReborn;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public enum BTRUtil {
    ;

    public static final ResourceLocation CANNON_OVERLAY_TEX = BlastTravelReborn.id("textures/misc/cannon_overlay.png");

    public static void renderCannonHudOverlay(GuiGraphics gui, float scale) {
        int scaledWidth = gui.m_280182_();
        int scaledHeight = gui.m_280206_();

        float baseSize = Math.min(scaledWidth, scaledHeight);
        // The base is the smaller side, so one ratio is 1 and factor equals scale; e.g. 427x240 at
        // scale 0.8 gives base 240 and an overlay 192 pixels on each side.
        float factor = Math.min(scaledWidth / baseSize, scaledHeight / baseSize) * scale;

        // Width and height use the same value, so the overlay is always square.
        int overlayWidth = Mth.m_14143_(baseSize * factor);
        int overlayHeight = Mth.m_14143_(baseSize * factor);
        // Integer halving puts any odd pixel on the right or bottom: 427-192=235 gives overlayX
        // 117 and a right margin of 118.
        int overlayX = (scaledWidth - overlayWidth) / 2;
        int overlayY = (scaledHeight - overlayHeight) / 2;

        int overlayRight = overlayX + overlayWidth;
        int overlayBottom = overlayY + overlayHeight;

        // 渲染纹理
        gui.m_280398_(CANNON_OVERLAY_TEX, overlayX, overlayY, -90, 0.0f, 0.0f, overlayWidth, overlayHeight, overlayWidth, overlayHeight);

        // 渲染其他区域
        gui.m_285795_(RenderType.m_286086_(), 0, overlayBottom, scaledWidth, scaledHeight, -90, 0xFF000000);
        gui.m_285795_(RenderType.m_286086_(), 0, 0, scaledWidth, overlayY, -90, 0xFF000000);
        // The side bars span only overlayY to overlayBottom, so they meet the full-width top and
        // bottom bars without overlap; all four bars draw at z -90 in 0xFF000000.
        gui.m_285795_(RenderType.m_286086_(), 0, overlayY, overlayX, overlayBottom, -90, 0xFF000000);
        gui.m_285795_(RenderType.m_286086_(), overlayRight, overlayY, scaledWidth, overlayBottom, -90, 0xFF000000);
    }
}
