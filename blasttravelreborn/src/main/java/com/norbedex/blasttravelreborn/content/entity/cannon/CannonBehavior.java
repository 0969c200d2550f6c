package com.norbedex.blasttravelreborn.content.entity.cannon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * A behavior other mods hand in through RegisterCannonBehaviorEvent; it says which stacks the
 * cannon's behavior slot takes. The mod itself ships none.
 */
public abstract class CannonBehavior {
    /**
     * Static and shared by every cannon; registering twice adds a duplicate, which leaves
     * anyMatch's result unchanged.
     */
    private static final List<CannonBehavior> BEHAVIORS = new ArrayList<>();

    public abstract boolean isBehaviorStack(ItemStack stack);

    public void register() {
        // There is no removal, so a registered behavior stays for the rest of the run.
        BEHAVIORS.add(this);
    }

    /**
     * True when any registered behavior accepts the stack; with none registered, nothing is.
     */
    public static boolean isValidBehaviorStack(ItemStack stack) {
        return BEHAVIORS.stream().anyMatch(behavior -> behavior.isBehaviorStack(stack));
    }
}
