// NeoForge stand-in.
package net.neoforged.neoforge.event.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.util.BlockSnapshot;

public abstract class BlockEvent extends Event {
  public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
    /**
     * Stores none of its arguments, so no snapshot, placed-against state or entity can be read.
     */
    public EntityPlaceEvent(BlockSnapshot snapshot, BlockState placedAgainst, Entity entity) {}
  }
}
