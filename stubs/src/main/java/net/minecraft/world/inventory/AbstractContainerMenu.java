// Game stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;

/**
 * Always true here, while in the game this method is abstract.
 */
public abstract class AbstractContainerMenu { public boolean stillValid(Player player) { return true; } }
