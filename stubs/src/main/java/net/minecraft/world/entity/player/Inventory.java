// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;

public class Inventory extends SimpleContainer {
  public Player f_35978_;
  public int f_35977_;

  public Inventory(Player player) {
    // Only 36 slots here, whereas Minecraft's player inventory also holds four armor slots and an
    // offhand slot.
    super(36);
    f_35978_ = player;
  }

  public ItemStack m_36056_() { return m_8020_(f_35977_); }

  public boolean m_36054_(ItemStack stack) {
    for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
      ItemStack slot = m_8020_(i);
      if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
        int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
        slot.m_41769_(moved);
        stack.m_41774_(moved);
      }
    }
    for (int i = 0; i < m_6643_() && !stack.m_41619_(); i++) {
      if (m_8020_(i).m_41619_()) {
        m_6836_(i, stack.m_41777_());
        stack.m_41764_(0);
      }
    }
    return stack.m_41619_();
  }

  public void m_150079_(ItemStack stack) { m_36054_(stack); }
  public Component m_5446_() { return Component.m_237115_("container.inventory"); }
}
