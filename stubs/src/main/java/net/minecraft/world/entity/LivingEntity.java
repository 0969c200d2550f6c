// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class LivingEntity extends Entity {
  public float f_20900_;
  public float f_20902_;
  protected boolean f_20899_;
  private boolean f_147183_;
  private float health = 20;
  private DamageSource lastDamageSource;
  protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

  protected void m_8097_() { }

  protected void m_7378_(CompoundTag tag) { }

  protected void m_7380_(CompoundTag tag) { }

  protected float m_6380_(Pose pose, EntityDimensions dimensions) { return m_6431_(pose, dimensions); }
  protected float m_6431_(Pose pose, EntityDimensions dimensions) { return dimensions.f_20378_ * 0.85F; }
  public void m_6862_(boolean jumping) { f_20899_ = jumping; }

  // The stand-in has no elytra.
  public boolean m_21255_() { return false; }
  public float m_21223_() { return health; }
  public DamageSource m_21225_() { return lastDamageSource; }
  public ItemStack m_21120_(InteractionHand hand) { return ItemStack.f_41583_; }

  /**
   * Damage comes straight off health here, with no armor or hurt cooldown as in Minecraft.
   */
  public boolean m_6469_(DamageSource source, float amount) {
    if (m_20147_())
      return false;
    lastDamageSource = source;
    health = Math.max(0, health - amount);
    return true;
  }

  public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
    int damage = (int) Math.ceil((fallDistance - 3) * multiplier);
    return damage > 0 && m_6469_(source, damage);
  }

  public void m_8119_() {
    super.m_8119_();
    m_8107_();
  }

  public void m_8107_() {
    m_6140_();
    if (!m_20159_())
      m_7023_(new Vec3(f_20900_, 0, f_20902_));
  }

  protected void m_6140_() { }

  /**
   * Moves against a flat floor at the level's groundY, ignoring blocks, whereas Minecraft collides
   * the entity with the world's block shapes.
   */
  public void m_7023_(Vec3 input) {
    Vec3 v = m_20184_();
    Vec3 next = m_20182_().m_82549_(v);
    double ground = m_9236_().groundY;
    if (!f_19794_ && next.f_82480_ <= ground) {
      m_6034_(next.f_82479_, ground, next.f_82481_);
      v = new Vec3(v.f_82479_, 0, v.f_82481_);
      m_6853_(true);
      if (f_19789_ > 0)
        m_142535_(f_19789_, 1, m_269291_().m_268989_());
      f_19789_ = 0;
    } else {
      m_146884_(next);
      m_6853_(false);
      if (v.f_82480_ < 0)
        f_19789_ -= v.f_82480_;
    }
    v = v.m_82520_(0, -0.08, 0);
    double drag = m_20096_() ? 0.546 : 0.91;
    m_20256_(f_147183_ ? v : new Vec3(v.f_82479_ * drag, v.f_82480_ * 0.98, v.f_82481_ * drag));
  }
}
