// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> {
  public static final EntityType<Player> f_20532_ = register("player", Builder.<Player>m_20710_(MobCategory.MISC).m_20699_(0.6F, 1.8F));
  public static final EntityType<Pig> f_20510_ = register("pig", Builder.m_20704_(Pig::new, MobCategory.CREATURE).m_20699_(0.9F, 0.9F));
  private EntityFactory<T> factory;
  private EntityDimensions dimensions;

  private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) {
    this.factory = factory;
    this.dimensions = dimensions;
  }

  private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
    EntityType<T> type = builder.m_20712_(name);
    ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(name), type);
    return type;
  }

  public T m_20615_(Level level) { return factory.m_20721_(this, level); }

  /**
   * This ignores the stack, player, spawn type and both offset flags, placing the entity at the
   * block centre with yaw 0; Minecraft applies the item's name and tags, raises it when asked,
   * picks a random yaw and runs mob spawn setup.
   */
  public T m_20592_(ServerLevel level, ItemStack stack, Player player, BlockPos pos, MobSpawnType spawnType, boolean offset, boolean offsetMore) {
    T entity = m_20615_(level);
    entity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
    level.m_7967_(entity);
    return entity;
  }

  public EntityDimensions m_20680_() { return dimensions; }
  public int m_20682_() { return 3; }

  public static class Builder<T extends Entity> {
    private EntityFactory<T> factory;
    private EntityDimensions dimensions = EntityDimensions.m_20395_(0.6F, 1.8F);

    private Builder(EntityFactory<T> factory) { this.factory = factory; }

    public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }

    public static <T extends Entity> Builder<T> m_20710_(MobCategory category) { return new Builder<>((type, level) -> null); }

    public Builder<T> m_20699_(float width, float height) {
      dimensions = EntityDimensions.m_20395_(width, height);
      return this;
    }

    public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, dimensions); }
  }

  public interface EntityFactory<T extends Entity> {
    T m_20721_(EntityType<T> type, Level level);
  }
}
