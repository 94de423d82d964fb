// NeoForge stand-in: entries are made and registered when RegisterEvent is posted on the mod bus.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(ResourceKey<? extends Registry<T>> key, String namespace, Map<String, Supplier<? extends T>> entries, Map<String, T> values) {
  public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) {
    return new DeferredRegister<>(key, namespace, new LinkedHashMap<>(), new HashMap<>());
  }
  @SuppressWarnings("unchecked") public <I extends T> Supplier<I> register(String name, Supplier<? extends I> entry) {
    entries.put(name, entry);
    return () -> (I) Objects.requireNonNull(values.get(name), () -> "Not registered yet: " + namespace + ":" + name);
  }
  @SuppressWarnings("unchecked") public void register(IEventBus modBus) {
    Registry<T> registry = (Registry<T>) BuiltInRegistries.REGISTRY.getValue(key.identifier());
    // Fills entries on every RegisterEvent without checking the registry, while NeoForge registers
    // only for the matching one.
    modBus.addListener((RegisterEvent event) -> entries.forEach((name, entry) ->
        values.put(name, Registry.register(registry, Identifier.fromNamespaceAndPath(namespace, name), entry.get()))));
  }
}
