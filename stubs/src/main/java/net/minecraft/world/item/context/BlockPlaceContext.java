// Game stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
  private final boolean replaceClicked;
  public BlockPlaceContext(UseOnContext context) {
    super(context);
    // Checks replaceability without the item in hand, which the game's placement check also
    // weighs.
    replaceClicked = getLevel().getBlockState(super.getClickedPos()).canBeReplaced();
  }
  @Override public BlockPos getClickedPos() {
    return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace());
  }
  public boolean canPlace() { return getLevel().getBlockState(getClickedPos()).canBeReplaced(); }
}
