// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
  private Deque<Pose> poses = new ArrayDeque<>();
  public PoseStack() { poses.add(new Pose(new Matrix4f())); }
  public void m_85836_() { poses.addLast(new Pose(new Matrix4f(poses.getLast().pose))); }
  public void m_85849_() { poses.removeLast(); }
  public void m_252781_(Quaternionf rotation) { poses.getLast().pose.rotate(rotation); }
  public Pose m_85850_() { return poses.getLast(); }

  /**
   * Unlike Minecraft's Pose, no normal matrix is kept here.
   */
  public static final class Pose {
    Matrix4f pose;

    Pose(Matrix4f pose) { this.pose = pose; }

    public Matrix4f m_252922_() { return pose; }
  }
}
