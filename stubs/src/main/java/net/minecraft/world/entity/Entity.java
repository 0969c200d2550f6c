// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
  private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
  private int id = ENTITY_COUNTER.incrementAndGet();
  private EntityType<?> type;
  private Level level;
  private Vec3 position = Vec3.f_82478_;
  public double f_19854_, f_19855_, f_19856_;
  private Vec3 deltaMovement = Vec3.f_82478_;
  private float yRot, xRot;
  private AABB bb;
  private EntityDimensions dimensions;
  private float eyeHeight;
  public boolean f_19794_;
  public boolean f_19864_;
  private boolean onGround;
  public float f_19789_;
  private boolean invulnerable;
  private boolean shiftKeyDown;
  private Entity vehicle;
  private List<Entity> passengers = new ArrayList<>();

  public Entity(EntityType<?> type, Level level) {
    this.type = type;
    this.level = level;
    dimensions = type.m_20680_();
    m_6034_(0, 0, 0);
    m_8097_();
    eyeHeight = m_6380_(Pose.STANDING, dimensions);
  }

  protected abstract void m_8097_();
  protected abstract void m_7378_(CompoundTag tag);
  protected abstract void m_7380_(CompoundTag tag);
  public int m_19879_() { return id; }
  public void m_20234_(int id) { this.id = id; }
  // The stand-in never removes an entity.
  public final boolean m_213877_() { return false; }
  public Level m_9236_() { return level; }
  public EntityType<?> m_6095_() { return type; }
  public Vec3 m_20182_() { return position; }
  public double m_20185_() { return position.f_82479_; }
  public double m_20186_() { return position.f_82480_; }
  public double m_20189_() { return position.f_82481_; }

  public void m_6034_(double x, double y, double z) {
    position = new Vec3(x, y, z);
    bb = dimensions.m_20384_(x, y, z);
  }

  public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

  public void m_7678_(double x, double y, double z, float yRot, float xRot) {
    m_6034_(x, y, z);
    f_19854_ = x;
    f_19855_ = y;
    f_19856_ = z;
    m_146922_(yRot);
    m_146926_(xRot);
  }

  public Vec3 m_20184_() { return deltaMovement; }
  public void m_20256_(Vec3 motion) { deltaMovement = motion; }
  public void m_20334_(double x, double y, double z) { m_20256_(new Vec3(x, y, z)); }
  public float m_146908_() { return yRot; }
  public void m_146922_(float yRot) { this.yRot = yRot; }
  public float m_146909_() { return xRot; }
  public void m_146926_(float xRot) { this.xRot = xRot; }
  public Vec3 m_20154_() { return m_20171_(xRot, yRot); }

  protected final Vec3 m_20171_(float xRot, float yRot) {
    double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
    return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
  }

  public AABB m_20191_() { return bb; }
  public EntityDimensions m_6972_(Pose pose) { return type.m_20680_(); }
  protected float m_6380_(Pose pose, EntityDimensions dimensions) { return dimensions.f_20378_ * 0.85F; }
  public float m_20192_() { return eyeHeight; }
  public Pose m_20089_() { return Pose.STANDING; }

  public void m_6210_() {
    dimensions = m_6972_(m_20089_());
    eyeHeight = m_6380_(m_20089_(), dimensions);
    m_146884_(position);
  }

  public boolean m_20096_() { return onGround; }
  public void m_6853_(boolean onGround) { this.onGround = onGround; }

  // The stand-in world is dry land: nothing is ever under water.
  public boolean m_5842_() { return false; }
  public boolean m_20147_() { return invulnerable; }
  public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }
  public DamageSources m_269291_() { return level.m_269111_(); }
  public boolean m_6469_(DamageSource source, float amount) { return false; }
  public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }
  public boolean m_5833_() { return false; }
  public boolean m_6144_() { return shiftKeyDown; }
  public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
  public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
  public boolean m_6087_() { return false; }

  /**
   * There are no ride checks here, while Minecraft refuses a vehicle that rides this entity or
   * won't take passengers; here any other vehicle is accepted and the change is passed to
   * level.mirrorRiding.
   */
  public boolean m_20329_(Entity vehicle) {
    if (vehicle == this.vehicle)
      return false;
    m_8127_();
    this.vehicle = vehicle;
    vehicle.passengers.add(this);
    vehicle.m_7332_(this);
    level.mirrorRiding(this, vehicle);
    return true;
  }

  public void m_8127_() {
    if (vehicle == null)
      return;
    vehicle.passengers.remove(this);
    vehicle = null;
    level.mirrorRiding(this, null);
  }

  public boolean m_20159_() { return vehicle != null; }
  public Entity m_20202_() { return vehicle; }
  public List<Entity> m_20197_() { return List.copyOf(passengers); }
  public Entity m_146895_() { return passengers.isEmpty() ? null : passengers.get(0); }
  /**
   * This puts the rider at the vehicle's exact position, while Minecraft adds riding offsets to y.
   */
  public void m_7332_(Entity passenger) { passenger.m_6034_(m_20185_(), m_20186_(), m_20189_()); }
  /**
   * This is empty here, while Minecraft's version runs baseTick, which handles fire, water and
   * portals each tick.
   */
  public void m_8119_() { }

  public void m_6083_() {
    m_20256_(Vec3.f_82478_);
    m_8119_();
    if (vehicle != null)
      vehicle.m_7332_(this);
  }
}
