// Game stand-in.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
  private static final Minecraft INSTANCE = new Minecraft();
  /**
   * The game types these as LocalPlayer and ClientLevel.
   */
  @Nullable public Player player;
  @Nullable public Level level;
  private final ItemModelResolver itemModelResolver = new ItemModelResolver();
  public static Minecraft getInstance() { return INSTANCE; }
  public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
}
