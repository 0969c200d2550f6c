// Replacement for lib39's McLocale.
package top.r3944realms.lib39.datagen.value;

public enum McLocale {
  EN_US, ZH_CN, ZH_TW;
  public String code() { return name().toLowerCase(); }
}
