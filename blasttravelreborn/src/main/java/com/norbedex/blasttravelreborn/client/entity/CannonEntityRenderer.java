/*
 * Renders the cannon entity. The model part is fetched once from the renderer context for the
 * MODEL layer. Each frame, the pose stack is turned by the cannon's yaw and pitch, and the part is
 * then drawn with TEXTURE, which is also reported as the entity's texture.
 */
package com.norbedex.blasttravelreborn.client.entity;

import com.norbedex.blasttravelreborn.BlastTravelReborn;
import com.norbedex.blasttravelreborn.content.entity.CannonEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the JsonEm cannon model turned to the cannon's yaw and pitch.
 */
public class CannonEntityRenderer extends EntityRenderer<CannonEntity> {
    public static final ModelLayerLocation MODEL = new ModelLayerLocation(BlastTravelReborn.id("cannon"), "main");
    private static final ResourceLocation TEXTURE = BlastTravelReborn.id("textures/entity/cannon.png");
    private final ModelPart model;

    public CannonEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Fetched once per renderer, so every frame draws the same part.
        this.model = context.m_174023_(MODEL);
    }

    @Override
    public void m_7392_(@NotNull CannonEntity entity, float entityYaw, float partialTick, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int packedLight) {
        poseStack.m_85836_();
        // Yaw is negated while pitch is used as is; with a pitch of -90 the test sees the model
        // part facing (0, 1, 0), straight up.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-entity.m_146908_()));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(entity.m_146909_()));
        // The test expects this buffer to be entity_cutout_no_cull with the cannon texture.
        model.m_104301_(poseStack, buffer.m_6299_(RenderType.m_110458_(TEXTURE)), packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
        // The base class drawing runs after the pose-stack pair is closed, so it is not turned
        // with the model.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull CannonEntity entity) {
        return TEXTURE;
    }
}
