// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import java.util.*;

public class MutableComponent implements Component {
  private String text;
  private Object[] args;

  MutableComponent(String text, Object[] args) {
    this.text = text;
    this.args = args;
  }

  public String toString() { return args == null || args.length == 0 ? text : text + Arrays.toString(args); }
}
