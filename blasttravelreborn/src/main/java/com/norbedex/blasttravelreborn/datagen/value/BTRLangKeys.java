/*
 * Collects the mod's translation entries in a single enum instance that the language providers
 * read. Each entry pairs a key, taken from a registered item supplier or a literal string, with a
 * category and its English, Simplified Chinese and Traditional Chinese text. The list is filled
 * once when the enum constant is created, and getValues hands out a copy.
 */
package com.norbedex.blasttravelreborn.datagen.value;

import com.norbedex.blasttravelreborn.content.item.BTRItems;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Unmodifiable;

import top.r3944realms.lib39.datagen.value.ILangKeyValueCollection;
import top.r3944realms.lib39.datagen.value.LangKeyValue;
import top.r3944realms.lib39.datagen.value.ModPartEnum;

public enum BTRLangKeys  implements ILangKeyValueCollection {
    INSTANCE;

    BTRLangKeys() {
        // This runs during enum class initialisation, so BTRItems must be loadable at that point.
        // Calling initLangKeyValues again appends duplicates, because addLang does not check for
        // existing keys.
        initLangKeyValues();
    }

    /**
     * Field initialisers run before the constructor body, so this list already exists when the
     * constructor calls initLangKeyValues, even though it is declared below it.
     */
    final List<LangKeyValue> langKeyValues = new ArrayList<>();

    public void initLangKeyValues() {
        addLang(LangKeyValue.ofSupplier(BTRItems.CANNON_ITEM, ModPartEnum.ITEM, "Cannon", "大炮", "大砲", true));
        addLang(LangKeyValue.ofKey(ModPartEnum.ENTITY.getFullKey("blasttravelreborn","cannon"), ModPartEnum.ENTITY,"Cannon","大炮", "大砲"));
        addLang(LangKeyValue.ofKey("container.blasttravelreborn.cannon_container_menu", ModPartEnum.GUI, "Cannon","大炮实体","大砲實體"));
        // Every translation keeps two %s placeholders in the same order, so the same two arguments
        // fit each locale.
        addLang(LangKeyValue.ofKey("death.attack.blasttravelreborn.cannon", ModPartEnum.MESSAGE,"%s was knocked out by a flying %s","%s被飞行的%s击倒了","%s被飛行的%s擊倒了"));
        addLang(LangKeyValue.ofKey("dialog.blasttravelreborn.full_cannon", ModPartEnum.MESSAGE,"Cannon is full!","大炮已装满！","大砲已裝滿！"));
        addLang(LangKeyValue.ofKey("dialog.blasttravelreborn.no_gunpowder", ModPartEnum.MESSAGE,"Cannon has no gunpowder!","大炮没有火药了！","大砲沒有火藥了！"));
        // The %d placeholders need integer arguments, for example 3 and 8 for current and max,
        // which render as "3 / 8".
        addLang(LangKeyValue.ofKey("dialog.blasttravelreborn.add_gunpowder_item", ModPartEnum.MESSAGE,"Added Gunpowder (Current/Max): %d / %d","填充火药 (当前/最大): %d / %d","填充火藥 (當前/最大): %d / %d"));
        addLang(LangKeyValue.ofKey("dialog.blasttravelreborn.add_behavior_item", ModPartEnum.MESSAGE,"Added %s (Current/Max): %d / %d","填充%s (当前/最大): %d / %d","填充%s (當前/最大): %d / %d"));
        addLang(LangKeyValue.ofKey("dialog.blasttravelreborn.add_lock_chain_item", ModPartEnum.MESSAGE,"Cannon Locked","添加大炮锁链","添加大砲鎖鏈"));
        addLang(LangKeyValue.ofKey("dialog.blasttravelreborn.remove_lock_chain_item", ModPartEnum.MESSAGE,"Cannon Unlocked","移除大炮锁链","移除大砲鎖鏈"));
        addLang(LangKeyValue.ofKey("dialog.blasttravelreborn.fire", ModPartEnum.MESSAGE,"Fire","发射","發射"));
        addLang(LangKeyValue.ofKey("mount.blasttravelreborn.cannon.onboard", ModPartEnum.MESSAGE,"Press %s to Exit, or %s to Fire","按%s离开，或按%s发射","按%s離開，或按%s發射"));
    }

    public void addLang(LangKeyValue keyValue) {
        langKeyValues.add(keyValue);
    }

    public void clear(){
        langKeyValues.clear();
    }

    @Contract(pure = true)
    public @Unmodifiable List<LangKeyValue> getValues() {
        // List.copyOf returns an immutable snapshot, so callers can't change the backing list.
        // Later addLang or clear calls leave copies already returned unchanged. It throws if any
        // element is null.
        return List.copyOf(langKeyValues);
    }
}
