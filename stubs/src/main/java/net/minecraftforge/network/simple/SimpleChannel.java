// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
  private ResourceLocation name;
  private Map<Class<?>, MessageBuilder<?>> messages = new HashMap<>();
  public SimpleChannel(ResourceLocation name) { this.name = name; }
  /**
   * The id is ignored; messages are keyed by class alone.
   */
  public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) { return new MessageBuilder<>(type, direction); }
  public <M> void sendToServer(M message) { deliver(message, Minecraft.m_91087_().m_91403_().m_104910_().peer, NetworkDirection.PLAY_TO_SERVER); }
  public <M> void sendTo(M message, Connection manager, NetworkDirection direction) { deliver(message, manager.peer, direction); }

  @SuppressWarnings("unchecked")
  private <M> void deliver(M message, Connection receiver, NetworkDirection direction) {
    // Encoding, decoding and handling all run at once on the calling thread, with no network
    // thread between sending and receiving.
    MessageBuilder<M> builder = (MessageBuilder<M>) messages.get(message.getClass());
    if (builder == null || builder.direction != direction)
      throw new IllegalStateException("Message " + message.getClass().getName() + " is not registered on " + name + " for " + direction);
    FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
    builder.encoder.accept(message, buf);
    M decoded = builder.decoder.apply(buf);
    NetworkEvent.Context context = new NetworkEvent.Context(receiver);
    builder.consumer.accept(decoded, () -> context);
  }

  public class MessageBuilder<M> {
    private Class<M> type;
    private NetworkDirection direction;
    private BiConsumer<M, FriendlyByteBuf> encoder;
    private Function<FriendlyByteBuf, M> decoder;
    private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

    private MessageBuilder(Class<M> type, NetworkDirection direction) {
      this.type = type;
      this.direction = direction;
    }

    public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
      this.encoder = encoder;
      return this;
    }

    public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
      this.decoder = decoder;
      return this;
    }

    public MessageBuilder<M> consumerNetworkThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
      this.consumer = consumer;
      return this;
    }

    public void add() { messages.put(type, this); }
  }
}
