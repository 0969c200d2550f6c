// The stand-in host's launcher: loads a mod as FML does, then runs the client setup, or in data mode the data generation.
package standin;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.core.particles.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.data.event.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

public class Launcher {
  public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> CREATIVE_TABS = new LinkedHashMap<>();

  // Constructs the mod, subscribes its event handlers, fills the registries and runs common setup.
  public static void load(Class<?> modClass) throws Exception {
    List.of(Items.f_42403_, ParticleTypes.f_123777_, EntityType.f_20532_);
    EventBus modBus = new EventBus();
    ModLoader.get().modBuses.add(modBus);
    new FMLJavaModLoadingContext(modBus);
    modClass.getConstructor().newInstance();
    for (Class<?> type : modClasses(modClass)) {
      Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
      // The dist and modid of the subscriber are not checked. FML skips subscribers meant for the
      // other side.
      if (subscriber != null)
        (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
    }
    // Only these four registries get a RegisterEvent, in this order. FML posts one for every
    // registry.
    for (var registry : List.of(ForgeRegistries.ITEMS, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MENU_TYPES))
      modBus.post(new RegisterEvent(registry));
    modBus.post(new FMLCommonSetupEvent());
  }

  // The client's part of loading: screens, renderers, model layers, particles, HUD overlays, creative tabs.
  public static void startClient(Class<?> modClass) throws Exception {
    Minecraft minecraft = new Minecraft();
    load(modClass);
    ModLoader loader = ModLoader.get();
    loader.postEvent(new FMLClientSetupEvent());
    loader.postEvent(new EntityRenderersEvent.RegisterLayerDefinitions());
    loader.postEvent(new EntityRenderersEvent.RegisterRenderers());
    loader.postEvent(new RegisterParticleProvidersEvent(minecraft.f_91061_));
    loader.postEvent(new RegisterGuiOverlaysEvent(minecraft.f_91065_.overlays, minecraft.f_91065_.order, modClass.getAnnotation(Mod.class).value()));
    for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.f_256788_, CreativeModeTabs.f_256791_)) {
      BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
      loader.postEvent(event);
      CREATIVE_TABS.put(tab, event.getEntries());
    }
  }

  // Data mode: every provider the mod adds writes under the output folder.
  public static void runData(Class<?> modClass, Path output) throws Exception {
    load(modClass);
    DataGenerator generator = new DataGenerator(output);
    ModLoader.get().postEvent(new GatherDataEvent(generator, true, true));
    generator.m_123917_();
  }

  // The mod's classes, found as FML finds them (the mixin package is left to Mixin).
  private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
    Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
    List<Class<?>> classes = new ArrayList<>();
    try (FileSystem jar = Files.isDirectory(root) ? null : FileSystems.newFileSystem(root);
      Stream<Path> files = Files.walk(jar == null ? root : jar.getPath("/"))) {
      for (Path file : files.toList()) {
        String name = (jar == null ? root.relativize(file) : file).toString().replaceFirst("^/", "");
        if (name.endsWith(".class") && !name.contains("/mixin/"))
          classes.add(Class.forName(name.replace('/', '.').replaceFirst("\\.class$", ""), false, modClass.getClassLoader()));
      }
    }
    return classes;
  }
}
