// Game stand-in: the first two may build.
package net.minecraft.world.level;

public enum GameType {
  SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
