// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import org.joml.*;
import standin.*;

public final class ModelPart {
  /**
   * Records facing rather than drawing, unlike Minecraft's.
   */
  public void m_104301_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
    Vector3f facing = poseStack.m_85850_().m_252922_().transformDirection(new Vector3f(0, 0, 1));
    Seen.record(String.format("model part facing (%.2f, %.2f, %.2f)", facing.x, facing.y, facing.z));
  }
}
