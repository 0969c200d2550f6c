// Replacement for lib39's SimpleLanguageProvider.
package top.r3944realms.lib39.datagen.provider;

import com.google.gson.*;
import java.util.concurrent.*;
import net.minecraft.data.*;
import top.r3944realms.lib39.datagen.value.*;

/**
 * Writes each key with this locale's text to the mod's lang folder in the resource-pack output,
 * e.g. zh_cn.json.
 */
public class SimpleLanguageProvider implements DataProvider {
  private PackOutput output;
  private String modid;
  private McLocale locale;
  private ILangKeyValueCollection values;

  public SimpleLanguageProvider(PackOutput output, String modid, McLocale locale, ILangKeyValueCollection values) {
    this.output = output;
    this.modid = modid;
    this.locale = locale;
    this.values = values;
  }

  public CompletableFuture<?> m_213708_(CachedOutput cache) {
    JsonObject json = new JsonObject();
    for (LangKeyValue value : values.getValues())
      json.addProperty(value.getKey(), value.getText(locale));
    return DataProvider.m_253162_(cache, json, output.m_247566_(PackOutput.Target.RESOURCE_PACK).resolve(modid + "/lang/" + locale.code() + ".json"));
  }
}
