/*
 * Renders a transporter item stack by drawing its tier's frame quads and then, when the stack has
 * a carried-block component, a shrunken copy of that block offset into the frame. One lazily
 * created instance keeps three caches: frame models per tier, display states per carried state,
 * and item stacks per block. modelsBaked empties only the frame cache, so rebaked frames are
 * fetched again. Frame models come from the ClientPlatform implementation, so ClientPlatform.set
 * must run before the first render.
 */
package dev.velvora.chesttransporter.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.velvora.chesttransporter.CarriedBlock;
import dev.velvora.chesttransporter.ChestTransporterItem;
import dev.velvora.chesttransporter.ModRegistry;
import dev.velvora.chesttransporter.TransporterTier;
import dev.velvora.chesttransporter.platform.ClientPlatform;

import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Item renderer for transporters: draws the tier's frame model and, if a block
 * is carried, a scaled-down copy of that block inside the frame.
 */

public final class TransporterRenderer extends BlockEntityWithoutLevelRenderer {

    /**
     * Created by get on first use, so the constructor's reads of the client's block entity
     * dispatcher and entity models happen only then.
     */
    private static TransporterRenderer instance;

    public static TransporterRenderer get() {
        if (instance == null) instance = new TransporterRenderer();
        return instance;
    }

    private TransporterRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    /**
     * Filled one tier at a time on first render of that tier and kept until modelsBaked clears it.
     */
    private final Map<TransporterTier, BakedModel> frames = new EnumMap<>(TransporterTier.class);

    /** Drops the cached frame models after the models are rebaked. */
    public static void modelsBaked() {
        // With no instance yet there is nothing cached, so nothing needs clearing.
        if (instance != null) instance.frames.clear();
    }

    @Override
    public void renderByItem(ItemStack stack, ItemDisplayContext mode, PoseStack pose, MultiBufferSource bufferSource, int light, int overlay) {
        // Any other item draws nothing at all.
        if (!(stack.getItem() instanceof ChestTransporterItem truck)) return;

        Minecraft mc = Minecraft.getInstance();

        BakedModel frame = frames.computeIfAbsent(truck.tier(), tier -> ClientPlatform.get().frameModel(tier));

        // The cutout block sheet buffer is wrapped with the enchantment glint only when the stack
        // has foil.
        renderQuads(frame, pose, ItemRenderer.getFoilBufferDirect(bufferSource, Sheets.cutoutBlockSheet(), true, stack.hasFoil()), light, overlay);

        CarriedBlock carried = stack.get(ModRegistry.carried());
        // Without the component only the empty frame is drawn.
        if (carried == null) return;

        pose.pushPose();
        // PX is one sixteenth of a block; with the 0.625 scale the load spans 10/16, so on x it
        // runs from 3/16 to 13/16, centred, while y runs 1/16 to 11/16 and z 2/16 to 12/16.
        pose.translate(3.0f * PX, 1.0f * PX, 2.0f * PX);
        pose.scale(LOAD_SIZE, LOAD_SIZE, LOAD_SIZE);

        // Keyed by state instance identity, so each distinct state object is reoriented once.
        BlockState state = displayStates.computeIfAbsent(carried.state(), TransporterRenderer::displayState);
        if (state.getRenderShape() == RenderShape.ENTITYBLOCK_ANIMATED) {
            // Blocks drawn by a block entity renderer (e.g. chests) render through their item form.
            ItemStack load = loadStacks.computeIfAbsent(state.getBlock(), ItemStack::new);
            // The item form of the block is built once per block and drawn by the inherited
            // renderer with no display transform, since the pose is already set.
            super.renderByItem(load, ItemDisplayContext.NONE, pose, bufferSource, light, overlay);
        } else {
            // Everything else renders straight from its block model.
            mc.getBlockRenderer().renderSingleBlock(state, pose, bufferSource, light, overlay);
        }
        // Pairs with the push above so the offset and scale do not leak into later drawing.
        pose.popPose();
    }

    private final Map<Block, ItemStack> loadStacks = new IdentityHashMap<>();
    private final Map<BlockState, BlockState> displayStates = new IdentityHashMap<>();

    private static final float PX = 1.0f / 16.0f;
    private static final float LOAD_SIZE = 0.625f;

    private final RandomSource random = RandomSource.create();
    private static final Direction[] SIDES_AND_NONE;

    // All six directions followed by null for the unculled quads.
    static {
        // Seven slots; the copy fills the first six and the last keeps its default null.
        SIDES_AND_NONE = new Direction[Direction.values().length + 1];
        System.arraycopy(Direction.values(), 0, SIDES_AND_NONE, 0, Direction.values().length);
    }

    private void renderQuads(BakedModel model, PoseStack pose, VertexConsumer consumer, int light, int overlay) {
        PoseStack.Pose last = pose.last();
        for (Direction side : SIDES_AND_NONE) {
            random.setSeed(42L);  // fixed seed per side so the chosen quads stay stable
            // A null block state is passed because the frame is an item model, not a placed block.
            for (BakedQuad quad : model.getQuads(null, side, random)) {
                // All colour and alpha factors are 1, so the quads keep their texture colours
                // unchanged.
                consumer.putBulkData(last, quad, 1f, 1f, 1f, 1f, light, overlay);
            }
        }
    }

    /** Turns the block to a fixed facing for display. */
    private static BlockState displayState(BlockState state) {
        // Horizontal facing is checked first; a chest facing east is shown facing north, while a
        // block with full facing, such as a barrel, is shown facing up.
        if (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
            return state.setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH);
        }
        if (state.hasProperty(BlockStateProperties.FACING)) {
            return state.setValue(BlockStateProperties.FACING, Direction.UP);
        }
        return state;
    }
}
