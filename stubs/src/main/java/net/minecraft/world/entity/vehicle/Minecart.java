// Game stand-in.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Minecart extends Entity {
  public Minecart(EntityType<?> type, Level level) { super(type, level); }
}
