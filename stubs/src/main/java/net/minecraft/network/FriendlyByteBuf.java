// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;

/**
 * Wraps a ByteBuf rather than extending it as Minecraft's does, so only these methods exist.
 */
public class FriendlyByteBuf {
  private ByteBuf source;
  public FriendlyByteBuf(ByteBuf source) { this.source = source; }
  public ByteBuf writeInt(int value) { return source.writeInt(value); }
  public int readInt() { return source.readInt(); }
  public ByteBuf writeDouble(double value) { return source.writeDouble(value); }
  public double readDouble() { return source.readDouble(); }
  public ByteBuf writeBoolean(boolean value) { return source.writeBoolean(value); }
  public boolean readBoolean() { return source.readBoolean(); }
  public int readableBytes() { return source.readableBytes(); }

  public <T> void m_236835_(Optional<T> optional, Writer<T> writer) {
    writeBoolean(optional.isPresent());
    optional.ifPresent(value -> writer.accept(this, value));
  }

  public <T> Optional<T> m_236860_(Reader<T> reader) { return readBoolean() ? Optional.of(reader.apply(this)) : Optional.empty(); }

  @FunctionalInterface
  public interface Reader<T> extends Function<FriendlyByteBuf, T> {
  }

  @FunctionalInterface
  public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T> {
  }
}
