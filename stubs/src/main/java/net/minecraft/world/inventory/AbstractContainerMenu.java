// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
  public List<Slot> f_38839_ = new ArrayList<>();
  public int f_38840_;
  private MenuType<?> menuType;
  private ItemStack carried = ItemStack.f_41583_;

  protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
    this.menuType = menuType;
    f_38840_ = containerId;
  }

  public MenuType<?> m_6772_() { return menuType; }

  protected static void m_38869_(Container container, int minSize) {
    if (container.m_6643_() < minSize)
      throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + minSize);
  }

  protected Slot m_38897_(Slot slot) {
    slot.f_40219_ = f_38839_.size();
    f_38839_.add(slot);
    return slot;
  }

  public abstract ItemStack m_7648_(Player player, int index);
  public abstract boolean m_6875_(Player player);
  public ItemStack m_142621_() { return carried; }

  /**
   * The button is ignored here, so every pickup moves the whole stack, whereas in Minecraft a
   * right click picks up half or places one.
   */
  public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
    Slot slot = f_38839_.get(slotId);
    if (clickType == ClickType.QUICK_MOVE) {
      for (ItemStack moved = m_7648_(player, slotId); !moved.m_41619_() && ItemStack.m_150942_(slot.m_7993_(), moved); moved = m_7648_(player, slotId)) { }
    } else if (carried.m_41619_()) {
      carried = slot.m_7993_();
      slot.m_5852_(ItemStack.f_41583_);
    } else if (slot.m_5857_(carried)) {
      ItemStack inSlot = slot.m_7993_();
      if (inSlot.m_41619_()) {
        slot.m_5852_(carried.m_41620_(Math.min(carried.m_41613_(), slot.m_5866_(carried))));
      } else if (ItemStack.m_150942_(inSlot, carried)) {
        int moved = Math.min(carried.m_41613_(), slot.m_5866_(carried) - inSlot.m_41613_());
        inSlot.m_41769_(moved);
        carried.m_41774_(moved);
        slot.m_6654_();
      } else {
        slot.m_5852_(carried);
        carried = inSlot;
      }
      if (carried.m_41619_())
        carried = ItemStack.f_41583_;
    }
  }

  protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
    boolean moved = false;
    if (stack.m_41753_()) {
      for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
        Slot slot = f_38839_.get(i);
        ItemStack inSlot = slot.m_7993_();
        int max = Math.min(slot.m_6641_(), stack.m_41741_());
        if (!inSlot.m_41619_() && ItemStack.m_150942_(stack, inSlot) && inSlot.m_41613_() < max) {
          int count = Math.min(stack.m_41613_(), max - inSlot.m_41613_());
          inSlot.m_41769_(count);
          stack.m_41774_(count);
          slot.m_6654_();
          moved = true;
        }
      }
    }
    for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
      Slot slot = f_38839_.get(i);
      if (!slot.m_7993_().m_41619_() || !slot.m_5857_(stack))
        continue;
      slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
      moved = true;
    }
    return moved;
  }
}
