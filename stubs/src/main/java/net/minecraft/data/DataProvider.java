// Stand-in for Minecraft's DataProvider.
package net.minecraft.data;

import com.google.common.hash.*;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.concurrent.*;

public interface DataProvider {
  CompletableFuture<?> m_213708_(CachedOutput output);
  /**
   * This writes at once and keeps the keys unsorted, while Minecraft's version sorts them and
   * writes asynchronously.
   */
  static CompletableFuture<?> m_253162_(CachedOutput output, JsonElement json, Path path) {
    byte[] data = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json).getBytes(StandardCharsets.UTF_8);
    try {
      output.m_213871_(path, data, Hashing.sha1().hashBytes(data));
    } catch (IOException e) { throw new UncheckedIOException(e); }
    return CompletableFuture.completedFuture(null);
  }

  @FunctionalInterface
  interface Factory<T extends DataProvider> {
    T m_253147_(PackOutput output);
  }
}
