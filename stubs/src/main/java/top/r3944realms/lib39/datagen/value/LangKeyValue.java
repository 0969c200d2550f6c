// Replacement for lib39's LangKeyValue.
package top.r3944realms.lib39.datagen.value;

import java.util.function.*;
import net.minecraft.world.item.*;

/**
 * Texts are indexed by McLocale ordinal, so their order must match that enum's.
 */
public class LangKeyValue {
  private Supplier<String> key;
  private String[] texts;

  private LangKeyValue(Supplier<String> key, String... texts) {
    this.key = key;
    this.texts = texts;
  }

  public static LangKeyValue ofKey(String key, ModPartEnum part, String enUs, String zhCn, String zhTw) {
    return new LangKeyValue(() -> key, enUs, zhCn, zhTw);
  }

  public static LangKeyValue ofSupplier(Supplier<? extends Item> item, ModPartEnum part, String enUs, String zhCn, String zhTw, boolean isDefault) {
    return new LangKeyValue(() -> item.get().m_5524_(), enUs, zhCn, zhTw);
  }

  public String getKey() { return key.get(); }
  public String getText(McLocale locale) { return texts[locale.ordinal()]; }
}
