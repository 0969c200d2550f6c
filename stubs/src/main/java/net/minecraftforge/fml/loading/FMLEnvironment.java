// Stand-in for Forge's FMLEnvironment.
package net.minecraftforge.fml.loading;

public class FMLEnvironment {
  /**
   * Here this comes from the fml.production system property and is true unless it is "false".
   * Forge takes it from the loader.
   */
  public static final boolean production = !"false".equals(System.getProperty("fml.production"));
}
