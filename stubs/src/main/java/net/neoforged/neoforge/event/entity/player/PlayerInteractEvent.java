// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends PlayerEvent implements ICancellableEvent {
  private final InteractionHand hand;
  private InteractionResult cancellationResult = InteractionResult.PASS;
  protected PlayerInteractEvent(Player player, InteractionHand hand) {
    super(player);
    this.hand = hand;
  }
  public InteractionHand getHand() { return hand; }
  public Level getLevel() { return getEntity().level(); }
  public InteractionResult getCancellationResult() { return cancellationResult; }
  public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
  public static class RightClickBlock extends PlayerInteractEvent {
    private final BlockHitResult hit;
    /**
     * Unlike NeoForge, takes no block position, so no getPos exists here.
     */
    public RightClickBlock(Player player, InteractionHand hand, BlockHitResult hit) {
      super(player, hand);
      this.hit = hit;
    }
    public BlockHitResult getHitVec() { return hit; }
  }
  public static class EntityInteract extends PlayerInteractEvent {
    private final Entity target;
    public EntityInteract(Player player, InteractionHand hand, Entity target) {
      super(player, hand);
      this.target = target;
    }
    public Entity getTarget() { return target; }
  }
}
