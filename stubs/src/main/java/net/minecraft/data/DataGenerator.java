// Stand-in for Minecraft's DataGenerator.
package net.minecraft.data;

import java.nio.file.*;
import java.util.*;

public class DataGenerator {
  private PackOutput packOutput;
  private List<DataProvider> providers = new ArrayList<>();
  public DataGenerator(Path outputFolder) { packOutput = new PackOutput(outputFolder); }

  public <T extends DataProvider> T addProvider(boolean run, DataProvider.Factory<T> factory) {
    T provider = factory.m_253147_(packOutput);
    if (run)
      providers.add(provider);
    return provider;
  }

  public void m_123917_() {
    for (DataProvider provider : providers)
      provider.m_213708_(CachedOutput.f_236016_).join();
  }
}
