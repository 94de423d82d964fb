/*
 * An item whose durability, repair material, registry id and fire resistance all come from its
 * tier, which it also keeps for code that checks it.
 */
package dev.velvora.chesttransporter;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/** A truck of one tier. */
public class ChestTransporterItem extends Item {

    private final TransporterTier tier;

    public ChestTransporterItem(TransporterTier tier) {
        super(properties(tier));
        this.tier = tier;
    }

    private static Properties properties(TransporterTier tier) {
        // The id goes into the properties because the Item constructor reads it from them.
        Properties properties = tier.repair.apply(new Properties().durability(tier.moves)
                .setId(ResourceKey.create(Registries.ITEM, ChestTransporter.id(tier.itemName()))));
        return tier.fireResistant ? properties.fireResistant() : properties;
    }

    public TransporterTier tier() {
        return tier;
    }
}
