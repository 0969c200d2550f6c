// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class DeferredRegister<T> {
  private IForgeRegistry<T> registry;
  private String modid;
  private Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

  private DeferredRegister(IForgeRegistry<T> registry, String modid) {
    this.registry = registry;
    this.modid = modid;
  }

  public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) { return new DeferredRegister<>(registry, modid); }

  /**
   * A repeated name is accepted here, unlike Forge, and only fails when the registry gets the
   * duplicate key.
   */
  public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
    RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
    entries.put(object, sup);
    return object;
  }

  @SuppressWarnings("unchecked")
  public void register(IEventBus bus) {
    bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event -> {
      if (event.getForgeRegistry() != registry)
        return;
      entries.forEach((object, sup) -> {
        T value = sup.get();
        registry.register(object.getId(), value);
        ((RegistryObject<T>) object).value = value;
      });
    });
  }
}
