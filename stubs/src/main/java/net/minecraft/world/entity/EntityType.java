// Game stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.*;

public final class EntityType<T extends Entity> {
  public static final EntityType<Player> PLAYER = new EntityType<>();
  public static final EntityType<Minecart> MINECART = new EntityType<>();
  public static final EntityType<MinecartChest> CHEST_MINECART = new EntityType<>();
}
