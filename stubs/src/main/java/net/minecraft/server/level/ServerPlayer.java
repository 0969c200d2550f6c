// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.core.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
  public ServerGamePacketListenerImpl f_8906_;
  private int containerCounter;
  public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, BlockPos.f_121853_, 0, profile); }

  // The server makes and closes the menu; the client's screen follows (the open- and close-screen packets).
  public OptionalInt m_5893_(MenuProvider provider) {
    // The open menu is replaced without closing it first, unlike Minecraft, which closes it before
    // opening another.
    containerCounter = containerCounter % 100 + 1;
    AbstractContainerMenu menu = provider.m_7208_(containerCounter, m_150109_(), this);
    f_36096_ = menu;
    MenuScreens.m_96201_(menu.m_6772_(), Minecraft.m_91087_(), containerCounter, provider.m_5446_());
    return OptionalInt.of(containerCounter);
  }

  public void m_6915_() {
    super.m_6915_();
    Minecraft.m_91087_().m_91152_(null);
  }
}
