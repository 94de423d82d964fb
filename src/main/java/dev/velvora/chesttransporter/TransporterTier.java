/*
 * Defines the transporter tiers, each with a number of moves, a function that adds its repair
 * material to item properties, and a fire-resistance flag. The lowercase serialized name is what
 * the config's spawner tier list matches against.
 */
package dev.velvora.chesttransporter;

import java.util.Locale;
import java.util.function.UnaryOperator;

import net.minecraft.tags.ItemTags;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public enum TransporterTier implements StringRepresentable {
    WOODEN(1, props -> props.repairable(ItemTags.PLANKS), false),
    COPPER(4, props -> props.repairable(Items.COPPER_INGOT), false),
    IRON(9, props -> props.repairable(Items.IRON_INGOT), false),
    GOLDEN(19, props -> props.repairable(Items.GOLD_INGOT), false),
    DIAMOND(79, props -> props.repairable(Items.DIAMOND), false),
    NETHERITE(159, props -> props.repairable(Items.NETHERITE_INGOT), true);

    public final int moves;
    public final UnaryOperator<Item.Properties> repair;
    public final boolean fireResistant;

    TransporterTier(int moves, UnaryOperator<Item.Properties> repair, boolean fireResistant) {
        this.moves = moves;
        this.repair = repair;
        this.fireResistant = fireResistant;
    }

    @Override
    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public String itemName() {
        // For example, IRON gives "iron_chest_transporter".
        return getSerializedName() + "_chest_transporter";
    }
}
