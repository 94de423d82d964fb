// Fabric API stand-in: calls each listener; the first answer other than PASS or false wins.
package net.fabricmc.fabric.api.event;

import java.lang.reflect.*;
import java.util.*;
import net.minecraft.world.InteractionResult;

public final class Event<T> {
  private final List<T> listeners = new ArrayList<>();
  private final T invoker;
  @SuppressWarnings("unchecked") public Event(Class<T> type) {
    invoker = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      Object pass = method.getReturnType() == boolean.class ? (Object) true : method.getReturnType() == InteractionResult.class ? InteractionResult.PASS : null;
      for (T listener : listeners) {
        Object answer = method.invoke(listener, args);
        if (!Objects.equals(answer, pass)) return answer;
      }
      return pass;
    });
  }
  /**
   * No phase overload here; Fabric's Event also registers listeners by phase identifier.
   */
  public void register(T listener) { listeners.add(listener); }
  public T invoker() { return invoker; }
}
