// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.entity.*;
import net.minecraft.world.phys.*;
import standin.*;

public abstract class Level {
  public boolean f_46443_;
  /**
   * A flat ground height that stands in for block collision during movement; Minecraft's level has
   * no such field.
   */
  public double groundY = 64;
  protected Map<Integer, Entity> entities = new LinkedHashMap<>();
  private DamageSources damageSources = new DamageSources();
  protected Level(boolean clientSide) { f_46443_ = clientSide; }
  public boolean m_5776_() { return f_46443_; }
  public Entity m_6815_(int id) { return entities.get(id); }

  public boolean m_7967_(Entity entity) {
    entities.put(entity.m_19879_(), entity);
    return true;
  }

  public <T extends Entity> List<T> m_142425_(EntityTypeTest<Entity, T> test, AABB box, Predicate<? super T> filter) {
    List<T> found = new ArrayList<>();
    for (Entity entity : entities.values()) {
      T cast = test.m_141992_(entity);
      if (cast != null && entity.m_20191_().m_82381_(box) && filter.test(cast))
        found.add(cast);
    }
    return found;
  }

  public abstract List<? extends Player> m_6907_();

  /**
   * Records the sound through Seen rather than playing it.
   */
  public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    Seen.record("sound " + sound.m_11660_() + " at " + new Vec3(x, y, z));
  }

  public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
  }

  public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) { }
  public DamageSources m_269111_() { return damageSources; }
  public List<Entity> entities() { return List.copyOf(entities.values()); }
  public void mirrorRiding(Entity passenger, Entity vehicle) { }

  // One tick of the host: every entity that rides nothing ticks, then its passengers ride-tick.
  public void tickEntities() {
    for (Entity entity : List.copyOf(entities.values())) {
      if (entity.m_20159_())
        continue;
      keepOldPosition(entity);
      entity.m_8119_();
      for (Entity passenger : entity.m_20197_()) {
        keepOldPosition(passenger);
        passenger.m_6083_();
      }
    }
  }

  private static void keepOldPosition(Entity entity) {
    entity.f_19854_ = entity.m_20185_();
    entity.f_19855_ = entity.m_20186_();
    entity.f_19856_ = entity.m_20189_();
  }
}
