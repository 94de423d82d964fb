// Game stand-in.
package net.minecraft.world.phys;

import net.minecraft.core.*;

/**
 * The game's also carries a hit location.
 */
public record BlockHitResult(BlockPos getBlockPos, Direction getDirection) {}
