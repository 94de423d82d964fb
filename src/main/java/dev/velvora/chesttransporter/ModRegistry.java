/*
 * Holds a supplier for each piece of content and fills them through the platform in register. Both
 * getters dereference those suppliers, so register must run before either one, or they throw
 * NullPointerException.
 */
package dev.velvora.chesttransporter;

import dev.velvora.chesttransporter.platform.Platform;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

/** The mod's registered content: the carried component and one truck per tier. */
public final class ModRegistry {

    private static Supplier<DataComponentType<CarriedBlock>> carried;
    private static final Map<TransporterTier, Supplier<ChestTransporterItem>> TRUCKS = new EnumMap<>(TransporterTier.class);

    private ModRegistry() {}

    static void register() {
        // persistent gives the component a codec, so the load is saved with the stack.
        carried = Platform.INSTANCE.register(Registries.DATA_COMPONENT_TYPE, "carried", () -> DataComponentType.<CarriedBlock>builder().persistent(CarriedBlock.CODEC).build());
        for (TransporterTier tier : TransporterTier.values()) {
            // Each lambda captures its own tier; the EnumMap keeps the trucks in tier order.
            TRUCKS.put(tier, Platform.INSTANCE.register(Registries.ITEM, tier.itemName(), () -> new ChestTransporterItem(tier)));
        }
    }

    /** The block a truck carries, with its saved data. */
    public static DataComponentType<CarriedBlock> carried() {
        return carried.get();
    }

    public static Item truck(TransporterTier tier) {
        return TRUCKS.get(tier).get();
    }
}
