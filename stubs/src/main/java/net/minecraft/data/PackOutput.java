// Stand-in for Minecraft's PackOutput.
package net.minecraft.data;

import java.nio.file.*;

public class PackOutput {
  private Path outputFolder;
  public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }
  public Path m_247566_(Target target) { return outputFolder.resolve(target.directory); }

  public enum Target {
    DATA_PACK("data"), RESOURCE_PACK("assets");

    String directory;

    Target(String directory) { this.directory = directory; }
  }
}
