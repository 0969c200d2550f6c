// Replacement for lib39's ILangKeyValueCollection.
package top.r3944realms.lib39.datagen.value;

import java.util.*;

public interface ILangKeyValueCollection {
  List<LangKeyValue> getValues();
}
