// Game stand-in.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

/**
 * Keeps only break and place sounds, where the game also has step, hit and fall sounds.
 */
public record SoundType(float getVolume, float getPitch, SoundEvent getBreakSound, SoundEvent getPlaceSound) {
  public static final SoundType WOOD = new SoundType(1.0F, 1.0F, new SoundEvent("block.wood.break"), new SoundEvent("block.wood.place"));
  public static final SoundType STONE = new SoundType(1.0F, 1.0F, new SoundEvent("block.stone.break"), new SoundEvent("block.stone.place"));
}
