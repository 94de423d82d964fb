package dev.velvora.chesttransporter.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import dev.velvora.chesttransporter.CarriedBlock;
import dev.velvora.chesttransporter.ChestTransporter;
import dev.velvora.chesttransporter.ModRegistry;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;
import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

/**
 * Renders the block currently loaded into a truck as a scaled-down model, positioned inside the truck bed.
 */
public final class LoadRenderer implements SpecialModelRenderer<BlockState> {
  /** Registry id this special model is registered under. */
  public static final Identifier ID = ChestTransporter.id("load");

  /** Cube edge of the displayed load as a fraction of a block (0.625 = 10/16). */
  private static final float LOAD_SIZE = 0.625f;
  /** Bed-local render origin of the load box, in block units. */
  private static final float X = 0.1875f;
  /**
   * Y and Z complete the origin. submit and getExtents both read these, so changing them moves the
   * drawn load and its culling box together.
   */
  private static final float Y = 0.0625f;
  private static final float Z = 0.125f;

  /** One item stack per block, created once and reused for every render. */
  private final Map<Block, ItemStack> loadStacks = new IdentityHashMap<>();
  /** Reused render state, refreshed with the current load's model each time it is submitted. */
  private final ItemStackRenderState loadState = new ItemStackRenderState();

  /** Reads the loaded block from a transporter stack, or null when it is empty (renders nothing). */
  @Override
  public @Nullable BlockState extractArgument(ItemStack stack) {
    CarriedBlock carried = stack.get(ModRegistry.carried());
    return carried == null ? null : carried.state();
  }

  /** Submits the model for the given block at its fixed bed position, or nothing when empty. */
  @Override
  public void submit(@Nullable BlockState carried, PoseStack pose, SubmitNodeCollector collector, int light, int overlay, boolean glint, int outlineColor) {
    if (carried == null) {
      return;
    }
    // Push and pop keep the translate and scale from reaching the caller's later draws.
    pose.pushPose();
    // Order matters: move to the bed origin, scale, then shift by half a block in scaled units
    // (0.5 × 0.625 = 0.3125). This puts the load's center at (0.5, 0.375, 0.4375) in bed units,
    // which is the middle of the box getExtents reports.
    pose.translate(X, Y, Z);
    pose.scale(LOAD_SIZE, LOAD_SIZE, LOAD_SIZE);
    pose.translate(0.5f, 0.5f, 0.5f);
    Minecraft mc = Minecraft.getInstance();
    // Keyed by Block, not BlockState, so all states of one block share one stack. The model shown
    // is the block's item, not its exact state.
    ItemStack load = loadStacks.computeIfAbsent(carried.getBlock(), ItemStack::new);
    // Overwrites the shared loadState on every call, so it only holds the load being drawn right
    // now.
    mc.getItemModelResolver().updateForTopItem(loadState, load, ItemDisplayContext.NONE, mc.level, null, 0);
    loadState.submit(pose, collector, light, overlay, outlineColor);
    pose.popPose();
  }

  /** Corners of the load cube's render box, in bed-local block units (culling bounds). */
  @Override
  public void getExtents(Consumer<Vector3fc> extents) {
    // Bits 0, 1 and 2 of i choose the near or far side on x, y and z, which gives all 8 corners.
    // For example, i = 5 (binary 101) gives (0.8125, 0.0625, 0.75).
    for (int i = 0; i < 8; i++) {
      extents.accept(new Vector3f(
        X + ((i & 1) == 0 ? 0.0f : LOAD_SIZE),
        Y + ((i & 2) == 0 ? 0.0f : LOAD_SIZE), // Corresponding size of load cube plus render origin
        Z + ((i & 4) == 0 ? 0.0f : LOAD_SIZE))
      );
    }
  }

  /** Data-free config for the load renderer. */
  public record Unbaked() implements SpecialModelRenderer.Unbaked<BlockState> {
    /** Codec stub; registered at client init. */
    public static final MapCodec<Unbaked> MAP_CODEC = MapCodec.unit(new Unbaked());

    @Override
    public SpecialModelRenderer<BlockState> bake(SpecialModelRenderer.BakingContext context) {
      return new LoadRenderer();
    }

    @Override
    public MapCodec<Unbaked> type() {
      return MAP_CODEC;
    }
  }
}
