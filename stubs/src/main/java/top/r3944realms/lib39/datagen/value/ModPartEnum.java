// Replacement for lib39's ModPartEnum.
package top.r3944realms.lib39.datagen.value;

/**
 * Full keys read prefix.modid.name, e.g. item.mymod.rope.
 */
public enum ModPartEnum {
  ITEM("item"), ENTITY("entity"), GUI("gui"), MESSAGE("message");
  private String prefix;
  ModPartEnum(String prefix) { this.prefix = prefix; }
  public String getFullKey(String modid, String name) { return prefix + "." + modid + "." + name; }
}
