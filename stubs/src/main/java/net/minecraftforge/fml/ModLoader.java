// Stand-in for Forge's ModLoader.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.event.*;

public class ModLoader {
  private static final ModLoader INSTANCE = new ModLoader();
  public List<IEventBus> modBuses = new ArrayList<>();
  public static ModLoader get() { return INSTANCE; }
  public <T extends Event & IModBusEvent> void postEvent(T event) { modBuses.forEach(bus -> bus.post(event)); }
}
