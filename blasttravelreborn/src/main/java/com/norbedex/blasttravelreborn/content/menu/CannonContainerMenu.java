/*
 * Container menu for a cannon: three filtered cannon slots, then 27 player inventory slots and 9
 * hotbar slots. Menu indices 0-2 belong to the cannon and 3-38 to the player. Shift-click moves a
 * stack from one range to the other, and whether the menu stays usable is left to the backing
 * container.
 */
package com.norbedex.blasttravelreborn.content.menu;

import com.norbedex.blasttravelreborn.content.entity.cannon.CannonBehavior;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

public class CannonContainerMenu extends AbstractContainerMenu {
    public final Container inventory;

    public CannonContainerMenu(int syncId, Inventory playerInv) {
        // The new SimpleContainer(3) is not shared with anything else, so items placed in it
        // belong to no cannon.
        this(syncId, playerInv, new SimpleContainer(3));
    }

    public CannonContainerMenu(int syncId, Inventory playerInventory, Container inventory) {
        super(BTRMenuTypes.CANNON_CONTAINER_MENU.get(), syncId);
        // The size passed here, 3, matches the three cannon slots added below.
        m_38869_(inventory, 3);
        this.inventory = inventory;
        inventory.m_5856_(playerInventory.f_35978_);
        // Slot 0 takes only stacks matching Items.f_42403_, and slot 1 only Items.f_42026_. The
        // three cannon slots sit in a row 18 apart, at x 62, 80 and 98.
        this.m_38897_(new FilterSlot(inventory, 0, 62, 20, (stack) -> stack.m_150930_(Items.f_42403_)));
        this.m_38897_(new FilterSlot(inventory, 1, 80, 20, (stack) -> stack.m_150930_(Items.f_42026_)));
        // Slot 2 leaves the choice of accepted stacks to CannonBehavior.isValidBehaviorStack.
        this.m_38897_(new FilterSlot(inventory, 2, 98, 20, CannonBehavior::isValidBehaviorStack));

        int m;
        int l;
        for (m = 0; m < 3; ++m) {
            for (l = 0; l < 9; ++l) {
                // Inventory indices start at 9, so the rows cover 9-35 and become menu slots 3-29.
                // For example, m=1 and l=2 give index 20 at x=44, y=76.
                this.m_38897_(new Slot(playerInventory, l + m * 9 + 9, 8 + l * 18, 58 + m * 18));
            }
        }

        for (m = 0; m < 9; ++m) {
            // Hotbar indices 0-8 become menu slots 30-38, in a single row at y=116.
            this.m_38897_(new Slot(playerInventory, m, 8 + m * 18, 116));
        }

    }

    @Override
    public @NotNull ItemStack m_7648_(@NotNull Player player, int invSlot) {
        // Returns the empty stack if the slot is empty or the move fails; otherwise it returns a
        // copy of the stack as it was before the move.
        ItemStack newStack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(invSlot);
        if (slot.m_6657_()) {
            ItemStack originalStack = slot.m_7993_();
            newStack = originalStack.m_41777_();
            // Slots 0-2 belong to the cannon, 3-38 to the player's inventory and hotbar
            if (invSlot >= 0 && invSlot < 3) {
                // A stack from a cannon slot goes to the player range 3-38; the end index 39 is
                // exclusive.
                if (!this.m_38903_(originalStack, 3, 39, true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(originalStack, 0, 3, false)) {
                return ItemStack.f_41583_;
            }

            // If the move left originalStack empty, the slot is cleared; otherwise m_6654_ is
            // called on it.
            if (originalStack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }

        return newStack;
    }

    @Override
    public boolean m_6875_(@NotNull Player player) {
        // Whether the player may keep using the menu is decided by the backing container alone.
        return this.inventory.m_6542_(player);
    }

    /**
     * Slot that adds a predicate on top of the default placement check.
     */
    public static class FilterSlot extends Slot {
        private final Predicate<ItemStack> filter;

        public FilterSlot(Container inventory, int id, int x, int y, Predicate<ItemStack> filter) {
            super(inventory, id, x, y);
            this.filter = filter;
        }

        @Override
        public boolean m_5857_(@NotNull ItemStack stack) {
            // The filter is tested only when the default check passes, and a stack is accepted
            // only if both pass.
            return super.m_5857_(stack) && this.filter.test(stack);
        }
    }


}
