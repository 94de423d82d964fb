// Game stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

public class ChestMenu extends AbstractContainerMenu {
  private final Container container;
  /**
   * Takes only the container; the game's constructor also takes the menu type, window id, player
   * inventory and rows.
   */
  public ChestMenu(Container container) { this.container = container; }
  @Override public boolean stillValid(Player player) { return container.stillValid(player); }
}
