// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import standin.*;

public abstract class Player extends LivingEntity {
  private static final EntityDimensions STANDING_DIMENSIONS = EntityDimensions.m_20395_(0.6F, 1.8F);
  private Inventory inventory = new Inventory(this);
  private Abilities abilities = new Abilities();
  public AbstractContainerMenu f_36096_;
  private GameProfile gameProfile;

  public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
    super(EntityType.f_20532_, level);
    this.gameProfile = gameProfile;
    m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yRot, 0);
  }

  public void m_8119_() {
    f_19794_ = m_5833_();
    super.m_8119_();
    if (!m_9236_().m_5776_() && f_36096_ != null && !f_36096_.m_6875_(this))
      m_6915_();
  }

  public void m_6915_() { f_36096_ = null; }

  public EntityDimensions m_6972_(Pose pose) { return STANDING_DIMENSIONS; }

  public float m_6431_(Pose pose, EntityDimensions dimensions) { return 1.62F; }

  public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
    return !abilities.f_35936_ && super.m_142535_(fallDistance, multiplier, source);
  }

  public boolean m_6469_(DamageSource source, float amount) { return !abilities.f_35934_ && super.m_6469_(source, amount); }
  public Inventory m_150109_() { return inventory; }
  public Abilities m_150110_() { return abilities; }
  public boolean m_7500_() { return abilities.f_35937_; }

  public boolean m_5833_() { return false; }
  public boolean m_7578_() { return false; }

  /**
   * The off hand always reads as empty here, unlike Minecraft, where it gives the offhand slot's
   * item.
   */
  public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : ItemStack.f_41583_; }

  /**
   * Records the message through Seen instead of sending it to the player's client as Minecraft
   * does.
   */
  public void m_5661_(Component message, boolean actionBar) {
    Seen.record("message to " + gameProfile.name() + (actionBar ? " (action bar): " : ": ") + message);
  }

  public OptionalInt m_5893_(MenuProvider provider) { return OptionalInt.empty(); }
  public InteractionResult m_36157_(Entity entity, InteractionHand hand) { return entity.m_6096_(this, hand); }
}
