package dev.velvora.chesttransporter;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

/** While a loaded truck is in the inventory outside creative mode, each effect the config switches on applies. */
public final class CarryEffects {

    private static final Identifier SLOWNESS = ChestTransporter.id("carrying_slowness");
    private static final Identifier MINING_FATIGUE = ChestTransporter.id("carrying_mining_fatigue");
    private static final Identifier NO_JUMP = ChestTransporter.id("carrying_no_jump");
    /** Food exhaustion per tick, a tenth of a point a second. */
    private static final float HUNGER_PER_TICK = 0.005F;

    /** Whether a player carries a load, as seen at a count of inventory changes. */
    private record Carrying(int inventoryChanges, boolean loaded) {}

    /** Synchronized: client and server tick on their own threads in one game. */
    private static final Map<Player, Carrying> CARRYING = Collections.synchronizedMap(new WeakHashMap<>());

    private CarryEffects() {}

    /** The next tick looks through the inventory again. */
    public static void invalidate(Player player) {
        CARRYING.remove(player);
    }

    public static void tick(Player player) {
        Inventory inventory = player.getInventory();
        Carrying carrying = CARRYING.get(player);
        if (carrying == null || carrying.inventoryChanges() != inventory.getTimesChanged()) {
            carrying = new Carrying(inventory.getTimesChanged(), inventory.contains(stack -> stack.has(ModRegistry.carried())));
            CARRYING.put(player, carrying);
        }
        boolean burdened = carrying.loaded() && !player.isCreative();
        TransporterConfig config = TransporterConfig.forSide(player.level().isClientSide());
        // Walk at 70% and mine at 50% of the speed; 80% of the jump strength lifts less than a block.
        toggle(player.getAttribute(Attributes.MOVEMENT_SPEED), SLOWNESS, -0.3, burdened && config.slowness);
        toggle(player.getAttribute(Attributes.BLOCK_BREAK_SPEED), MINING_FATIGUE, -0.5, burdened && config.miningFatigue);
        toggle(player.getAttribute(Attributes.JUMP_STRENGTH), NO_JUMP, -0.2, burdened && config.noJump);
        if (burdened && config.hunger) player.causeFoodExhaustion(HUNGER_PER_TICK);
    }

    private static void toggle(AttributeInstance attribute, Identifier id, double amount, boolean on) {
        if (!on) {
            attribute.removeModifier(id);
        } else if (!attribute.hasModifier(id)) {
            attribute.addTransientModifier(new AttributeModifier(id, amount, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }
}
