// Fabric API stand-in.
package net.fabricmc.fabric.api.event.player;

import javax.annotation.Nullable;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface UseEntityCallback {
  Event<UseEntityCallback> EVENT = new Event<>(UseEntityCallback.class);
  /**
   * Fabric types hit as a nullable EntityHitResult, not Object.
   */
  InteractionResult interact(Player player, Level level, InteractionHand hand, Entity entity, @Nullable Object hit);
}
