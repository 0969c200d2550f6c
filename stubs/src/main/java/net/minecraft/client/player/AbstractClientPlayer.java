// Stand-in for Minecraft's AbstractClientPlayer.
package net.minecraft.client.player;

import com.mojang.authlib.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractClientPlayer extends Player {
  /**
   * Origin here; Minecraft's uses level spawn.
   */
  public AbstractClientPlayer(ClientLevel level, GameProfile profile) { super(level, BlockPos.f_121853_, 0, profile); }
}
