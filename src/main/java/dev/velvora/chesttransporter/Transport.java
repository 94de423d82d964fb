/*
 * Lets a transporter item lift a block together with its block entity data into a component on the
 * stack, and later place it somewhere else. onUseBlock checks whether that component is empty and
 * calls pickUp or putDown on the server only, then sets or removes the component and calls
 * CarryEffects.invalidate. pickUp checks tags, the spawner setting, protection, locks and data
 * size before it saves the data, empties the container and removes the block. putDown checks for
 * room, sets the block and loads the saved data into the new block entity. Each refusal becomes a
 * translated message.
 */
package dev.velvora.chesttransporter;

import dev.velvora.chesttransporter.platform.Platform;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;

public final class Transport {

    private Transport() {}

    /**
     * carried is null exactly when pickUp refused, and then message holds the reason; on success
     * the message is empty.
     */
    public record Result(@Nullable CarriedBlock carried, Component message) {
        static Result refuse(String key) {
            return new Result(null, refusal(key));
        }
    }

    public static InteractionResult onUseBlock(
            Player player, Level level, InteractionHand hand, BlockHitResult hit
    ) {
        ItemStack stack = player.getItemInHand(hand);
        // Other items and spectators get PASS, so the normal use of the block goes ahead.
        if (!(stack.getItem() instanceof ChestTransporterItem truck) || player.isSpectator()) {
            return InteractionResult.PASS;
        }
        CarriedBlock carried = stack.get(ModRegistry.carried());
        if (carried == null) {
            // This is the tag check without the config, so client and server make the same PASS
            // decision before the client returns SUCCESS and leaves the real work to the server.
            if (!looksTransportable(level.getBlockState(hit.getBlockPos()))) return InteractionResult.PASS;
            if (level.isClientSide()) return InteractionResult.SUCCESS;
            Result result = pickUp(level, hit.getBlockPos(), player, truck.tier());
            if (result.carried() != null) {
                stack.set(ModRegistry.carried(), result.carried());
                CarryEffects.invalidate(player);
            } else {
                player.sendOverlayMessage(result.message());
            }
            // CONSUME is returned on a refusal too, so a refused click still counts as handled.
            return InteractionResult.CONSUME;
        }
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        Optional<Component> refusal = putDown(new UseOnContext(player, hand, hit), player, carried);
        if (refusal.isPresent()) {
            player.sendOverlayMessage(refusal.get());
            // On refusal the stack keeps its component and loses no durability.
            return InteractionResult.FAIL;
        }
        // The component is removed only after placement succeeded, and each successful put-down
        // costs one point of durability.
        stack.remove(ModRegistry.carried());
        CarryEffects.invalidate(player);
        stack.hurtAndBreak(1, player, hand);
        return InteractionResult.CONSUME;
    }

    public static boolean looksTransportable(BlockState state) {
        // Either tag qualifies a block, but NOT_TRANSPORTABLE overrides both.
        return (state.is(ModTags.TRANSPORTABLE) || state.is(ModTags.SPAWNERS))
                && !state.is(ModTags.NOT_TRANSPORTABLE);
    }

    public static Result pickUp(Level level, BlockPos pos, Player player, TransporterTier tier) {
        BlockState state = level.getBlockState(pos);
        if (!looksTransportable(state)) return Result.refuse("not_transportable");
        TransporterConfig config = TransporterConfig.server();
        // The tier rule applies only to spawner-tagged blocks that are not also in TRANSPORTABLE.
        // canTakeSpawner fails when spawners are off or the tier is not listed, and pickupSpawners
        // picks which of those two keys is shown.
        if (state.is(ModTags.SPAWNERS) && !state.is(ModTags.TRANSPORTABLE) && !config.canTakeSpawner(tier)) {
            return Result.refuse(config.pickupSpawners ? "spawner_tier" : "spawner_disabled");
        }
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // A block that matches the tags but has no block entity is still refused.
        if (blockEntity == null) return Result.refuse("not_transportable");
        if (!player.mayBuild() || !level.mayInteract(player, pos)
                || !Platform.INSTANCE.mayBreak(level, pos, state, player)) {
            return Result.refuse("protected");
        }
        // The data is saved before clearContent runs, so the carried copy keeps the items.
        CompoundTag data = blockEntity.saveWithoutMetadata(level.registryAccess());
        // Any saved "lock" entry counts as a lock, whatever its value; creative players bypass it.
        if (isLocked(data) && !player.getAbilities().instabuild) return Result.refuse("locked");
        // The limit is maxDataKiB times 1024, so with the default of 1024 KiB, data larger than
        // 1048576 bytes is refused.
        if (data.sizeInBytes() > config.maxDataBytes()) return Result.refuse("too_heavy");
        // A half of a double chest is stored as SINGLE, because its partner stays in the world.
        BlockState carriedState = state.hasProperty(ChestBlock.TYPE)
                ? state.setValue(ChestBlock.TYPE, ChestType.SINGLE) : state;
        // The contents travel in the saved data, so the container is emptied before the block goes
        if (blockEntity instanceof Container container) container.clearContent();
        level.removeBlock(pos, false);
        level.gameEvent(player, GameEvent.BLOCK_DESTROY, pos);
        SoundType sound = state.getSoundType();
        // Volume is (v + 1) / 2 and pitch is p * 0.8, so v = 1.0 and p = 1.0 give 1.0 and 0.8;
        // putDown uses the same formula.
        level.playSound(null, pos, sound.getBreakSound(), SoundSource.BLOCKS,
                (sound.getVolume() + 1.0F) / 2.0F, sound.getPitch() * 0.8F);
        closeStaleMenus(level);
        return new Result(new CarriedBlock(carriedState, data), Component.empty());
    }

    private static boolean isLocked(CompoundTag data) {
        return data.contains("lock");
    }

    /**
     * Once the block is gone, menus opened on it can fail stillValid. Every player in the level is
     * checked, not just those near pos.
     */
    private static void closeStaleMenus(Level level) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        for (ServerPlayer player : serverLevel.players()) {
            // inventoryMenu is the player's own inventory, so it is skipped; only another open
            // menu that is no longer valid gets closed.
            if (player.containerMenu != player.inventoryMenu && !player.containerMenu.stillValid(player)) {
                player.closeContainer();
            }
        }
    }

    public static Optional<Component> putDown(UseOnContext context, Player player, CarriedBlock carried) {
        Level level = context.getLevel();
        // BlockPlaceContext moves the position to the neighbour on the clicked face unless the
        // clicked block can be replaced.
        BlockPlaceContext place = new BlockPlaceContext(context);
        BlockPos pos = place.getClickedPos();
        if (!place.canPlace()
                || !player.mayUseItemAt(pos, context.getClickedFace(), context.getItemInHand())
                || !level.mayInteract(player, pos)) {
            return Optional.of(refusal("no_room"));
        }
        // The placement state is worked out again from the context, which sets facing and chest
        // pairing; the stored state is used when that gives null.
        BlockState state = carried.state().getBlock().getStateForPlacement(place);
        if (state == null) state = carried.state();
        if (!state.canSurvive(level, pos) || !level.isUnobstructed(state, pos, CollisionContext.of(player))) {
            return Optional.of(refusal("no_room"));
        }
        // The guard is taken before setBlock and confirmed afterwards with the state the world now
        // holds.
        Platform.PlaceGuard guard = Platform.INSTANCE.beforePlace(level, pos);
        if (!level.setBlock(pos, state, Block.UPDATE_ALL_IMMEDIATE)) return Optional.of(refusal("no_room"));
        if (!guard.confirm(level.getBlockState(context.getClickedPos()), player)) {
            return Optional.of(refusal("protected"));
        }
        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity != null) {
            // The DISCARDING reporter drops load problems without reporting them; setChanged marks
            // the entity so the loaded data is saved.
            blockEntity.loadWithComponents(TagValueInput.create(
                    ProblemReporter.DISCARDING, level.registryAccess(), carried.data()));
            blockEntity.setChanged();
        }
        BlockState placed = level.getBlockState(pos);
        // The update sends the placed block and its loaded data to clients.
        level.sendBlockUpdated(pos, placed, placed, Block.UPDATE_ALL);
        level.gameEvent(player, GameEvent.BLOCK_PLACE, pos);
        SoundType sound = placed.getSoundType();
        level.playSound(null, pos, sound.getPlaceSound(), SoundSource.BLOCKS,
                (sound.getVolume() + 1.0F) / 2.0F, sound.getPitch() * 0.8F);
        return Optional.empty();
    }

    static Component refusal(String key) {
        // For example, "too_heavy" becomes the key "message.chest_transporter.too_heavy".
        return Component.translatable("message.chest_transporter." + key);
    }
}
