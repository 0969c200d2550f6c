// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private record Listener(EventPriority priority, boolean cancelled, Class<?> type, Consumer<Event> consumer) { }
  private List<Listener> listeners = new ArrayList<>();

  // A class's static @SubscribeEvent methods, each taking its one event.
  public void register(Object target) {
    // Takes only a Class and its static methods, all at NORMAL priority; Forge also takes
    // instances and reads each annotation's priority.
    for (Method method : ((Class<?>) target).getMethods()) {
      SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
      if (sub != null && Modifier.isStatic(method.getModifiers()))
        listeners.add(new Listener(EventPriority.NORMAL, sub.receiveCanceled(), method.getParameterTypes()[0], event -> {
          try {
            method.invoke(null, event);
          } catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
        }));
    }
  }

  @SuppressWarnings("unchecked")
  public <T extends Event> void addListener(EventPriority priority, boolean cancelled, Class<T> eventType, Consumer<T> consumer) {
    listeners.add(new Listener(priority, cancelled, eventType, (Consumer<Event>) consumer));
  }

  public boolean post(Event event) {
    List<Listener> sorted = new ArrayList<>(listeners);
    sorted.sort(Comparator.comparing(Listener::priority));
    for (Listener listener : sorted)
      if (listener.type.isInstance(event) && (!event.isCanceled() || listener.cancelled))
        listener.consumer.accept(event);
    return event.isCanceled();
  }
}
