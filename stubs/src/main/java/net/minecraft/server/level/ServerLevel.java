// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
  public Level clientTwin;
  public ServerLevel() { super(false); }

  public List<ServerPlayer> m_6907_() {
    return entities.values().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
  }

  /**
   * This always returns true and copies non-player entities into clientTwin with their id, while
   * Minecraft can return false.
   */
  public boolean m_7967_(Entity entity) {
    super.m_7967_(entity);
    if (clientTwin != null && !(entity instanceof Player)) {
      Entity twin = entity.m_6095_().m_20615_(clientTwin);
      twin.m_20234_(entity.m_19879_());
      twin.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_146908_(), entity.m_146909_());
      clientTwin.m_7967_(twin);
    }
    return true;
  }

  public void mirrorRiding(Entity passenger, Entity vehicle) {
    Entity twin = clientTwin == null ? null : clientTwin.m_6815_(passenger.m_19879_());
    if (twin != null && vehicle == null)
      twin.m_8127_();
    else if (twin != null)
      twin.m_20329_(clientTwin.m_6815_(vehicle.m_19879_()));
  }
}
