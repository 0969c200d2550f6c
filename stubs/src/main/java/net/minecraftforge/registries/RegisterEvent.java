// Stand-in for Forge's RegisterEvent.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.*;

public class RegisterEvent extends Event implements IModBusEvent {
  private IForgeRegistry<?> registry;
  public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }
  public IForgeRegistry<?> getForgeRegistry() { return registry; }
}
