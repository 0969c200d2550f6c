// The stand-in host's single-player session: a server level with a player and its client twin, joined by two connections.
package standin;

import com.mojang.authlib.*;
import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.*;

/**
 * The client player takes the server player's entity id, so both sides name one entity. Rendering
 * only records in Seen each buffer an entity asks for and hands back null in its place.
 */
public class Session {
  public Minecraft minecraft = Minecraft.m_91087_();
  public ServerLevel server = new ServerLevel();
  public ClientLevel client = new ClientLevel();
  public ServerPlayer serverPlayer;
  public LocalPlayer player;
  private Map<EntityType<?>, EntityRenderer<?>> renderers = EntityRenderers.m_174049_(new EntityRendererProvider.Context(minecraft.m_167973_()));

  public Session() {
    server.clientTwin = client;
    Connection serverEnd = new Connection();
    Connection clientEnd = new Connection();
    Connection.join(serverEnd, clientEnd);
    GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes()), "Dev");
    serverPlayer = new ServerPlayer(server, profile);
    new ServerGamePacketListenerImpl(serverEnd, serverPlayer);
    player = new LocalPlayer(client, new ClientPacketListener(client, clientEnd), profile);
    player.m_20234_(serverPlayer.m_19879_());
    serverPlayer.m_7678_(0.5, server.groundY, 0.5, 0, 0);
    player.m_7678_(0.5, client.groundY, 0.5, 0, 0);
    server.m_7967_(serverPlayer);
    client.m_7967_(player);
    minecraft.f_91073_ = client;
    minecraft.f_91074_ = player;
    minecraft.m_91152_(null);
  }

  // One game tick: the server, then the client's queued work, its level and its particles.
  public void tick() {
    server.tickEntities();
    minecraft.m_18699_();
    client.tickEntities();
    minecraft.f_91061_.m_107388_();
  }

  @SuppressWarnings("unchecked")
  public void renderWorld() {
    for (Entity entity : client.entities()) {
      EntityRenderer<Entity> renderer = (EntityRenderer<Entity>) renderers.get(entity.m_6095_());
      if (renderer != null)
        renderer.m_7392_(entity, entity.m_146908_(), 1.0F, new PoseStack(), type -> {
          Seen.record("buffer " + type + " for entity " + entity.m_19879_());
          return null;
        }, 0xF000F0);
    }
    minecraft.f_91061_.render();
  }

  public void renderHud(int width, int height) {
    GuiGraphics graphics = new GuiGraphics(width, height);
    minecraft.f_91065_.m_280421_(graphics, 1.0F);
    if (minecraft.f_91080_ != null)
      minecraft.f_91080_.m_88315_(graphics, 0, 0, 1.0F);
  }
}
