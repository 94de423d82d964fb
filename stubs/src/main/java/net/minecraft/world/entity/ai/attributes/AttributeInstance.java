// Game stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.resources.Identifier;

public class AttributeInstance {
  private final double base;
  private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
  public AttributeInstance(Attribute attribute) { this.base = attribute.defaultValue(); }
  public void addTransientModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
  public void removeModifier(Identifier id) { modifiers.remove(id); }
  public boolean hasModifier(Identifier id) { return modifiers.containsKey(id); }
  public double getValue() {
    double value = base;
    // Each modifier multiplies here; the game honours its operation and clamps.
    for (AttributeModifier modifier : modifiers.values()) value *= 1.0 + modifier.amount();
    return value;
  }
}
