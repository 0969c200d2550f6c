// Stand-in for Forge's GatherDataEvent.
package net.minecraftforge.data.event;

import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraftforge.common.data.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.*;

public class GatherDataEvent extends Event implements IModBusEvent {
  private DataGenerator generator;
  private ExistingFileHelper existingFileHelper = new ExistingFileHelper();
  /**
   * Gives an empty provider at once; Forge hands over the game's registry lookup.
   */
  private final CompletableFuture<HolderLookup.Provider> lookupProvider = CompletableFuture.completedFuture(new HolderLookup.Provider() {
  });
  private boolean client;
  private boolean server;

  public GatherDataEvent(DataGenerator generator, boolean client, boolean server) {
    this.generator = generator;
    this.client = client;
    this.server = server;
  }

  public DataGenerator getGenerator() { return generator; }
  public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
  public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
  public boolean includeClient() { return client; }
  public boolean includeServer() { return server; }
}
