// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
  private Map<String, Object> tags = new HashMap<>();

  /**
   * This returns the new value, while Minecraft returns the replaced tag or null.
   */
  public Tag m_128365_(String key, Tag value) {
    tags.put(key, value);
    return value;
  }

  public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
  public void m_128359_(String key, String value) { tags.put(key, value); }
  public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
  public void m_128344_(String key, byte value) { tags.put(key, value); }
  public byte m_128445_(String key) { return tags.get(key) instanceof Byte b ? b : 0; }
}
