/*
 * Handles a right-click with a truck on a minecart. An empty truck takes the chest out of a chest
 * minecart and leaves a plain minecart; a truck carrying a chest puts it onto a plain minecart and
 * becomes empty. The items pass through a temporary ChestBlockEntity, so the carried data has the
 * same form as a placed chest's and can later be placed as a block. The client only reports
 * SUCCESS, and the server makes every change.
 */
package dev.velvora.chesttransporter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.entity.vehicle.MinecartChest;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.storage.TagValueInput;

/** Moves a chest between a truck and a minecart, its items saved as a chest block entity saves them. */
public final class MinecartTransport {

    private MinecartTransport() {}

    public static InteractionResult onUseEntity(Player player, Level level, InteractionHand hand, Entity entity) {
        ItemStack stack = player.getItemInHand(hand);
        // Spectators and other items pass, so vanilla minecart use runs.
        if (!(stack.getItem() instanceof ChestTransporterItem) || player.isSpectator()) return InteractionResult.PASS;
        CarriedBlock carried = stack.get(ModRegistry.carried());
        boolean takes = carried == null && entity instanceof MinecartChest;
        // A loaded truck only gives a load whose state is a chest, and only to a Minecart.
        boolean gives = carried != null && entity instanceof Minecart && carried.state().is(Blocks.CHEST);
        if (!takes && !gives) return InteractionResult.PASS;
        // The client reports success so the hand swings; the server does the work.
        if (level.isClientSide()) return InteractionResult.SUCCESS;
        // mayBuild is false in adventure mode, for example, and CONSUME then keeps the cart's own
        // use from running.
        if (!player.mayBuild()) {
            player.sendOverlayMessage(Transport.refusal("protected"));
            return InteractionResult.CONSUME;
        }
        // Never placed in the level; it only converts between container slots and saved data.
        ChestBlockEntity chest = new ChestBlockEntity(entity.blockPosition(), Blocks.CHEST.defaultBlockState());
        if (takes) {
            MinecartChest cart = (MinecartChest) entity;
            copy(cart, chest);
            CompoundTag data = chest.saveWithoutMetadata(level.registryAccess());
            // The check runs before the cart is replaced, so a load that is too heavy leaves the
            // chest minecart untouched.
            if (data.sizeInBytes() > TransporterConfig.server().maxDataBytes()) {
                player.sendOverlayMessage(Transport.refusal("too_heavy"));
                return InteractionResult.CONSUME;
            }
            replace(cart, new Minecart(EntityType.MINECART, level));
            stack.set(ModRegistry.carried(), new CarriedBlock(Blocks.CHEST.defaultBlockState(), data));
        } else {
            // carried.data() came from saveWithoutMetadata above or from a placed chest, so
            // loading restores the slots the same way.
            chest.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level.registryAccess(), carried.data()));
            MinecartChest cart = new MinecartChest(EntityType.CHEST_MINECART, level);
            copy(chest, cart);
            replace(entity, cart);
            stack.remove(ModRegistry.carried());
            // Durability is spent only on delivery. In JobsTest, taking from a cart costs nothing,
            // placing costs 1 and giving to a cart costs 1, leaving damage 2.
            stack.hurtAndBreak(1, player, hand);
        }
        // Forces the next CarryEffects tick to scan the inventory again instead of trusting its
        // cached change count.
        CarryEffects.invalidate(player);
        return InteractionResult.CONSUME;
    }

    private static void copy(Container from, Container to) {
        // Copies up to the smaller container; slots past it are not carried over.
        for (int slot = 0; slot < Math.min(from.getContainerSize(), to.getContainerSize()); slot++) {
            to.setItem(slot, from.getItem(slot));
        }
    }

    private static void replace(Entity old, Entity cart) {
        // The position is copied before discard, and the old entity's level is still used to add
        // the new cart.
        cart.copyPosition(old);
        old.discard();
        old.level().addFreshEntity(cart);
    }
}
