/*
 * Generates server-side data for the mod: a shaped crafting recipe for every tier but netherite,
 * one smithing recipe that upgrades the diamond transporter to netherite, and three block tags.
 * gather has to be hooked to the data gathering event; it adds both providers, which share the
 * event's pack output and registry lookup and run only when server data is requested.
 */
package dev.velvora.chesttransporter.neoforge;

import dev.velvora.chesttransporter.ChestTransporter;
import dev.velvora.chesttransporter.ModRegistry;
import dev.velvora.chesttransporter.ModTags;
import dev.velvora.chesttransporter.TransporterTier;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/** Recipe and block tag data generation. */
public final class DataGen {

    private DataGen() {
    }

    public static void gather(GatherDataEvent event) {
        PackOutput output = event.getGenerator().getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();

        event.getGenerator().addProvider(event.includeServer(), new Recipes(output, lookup));
        event.getGenerator().addProvider(event.includeServer(), new Tags(output, lookup, event.getExistingFileHelper()));
    }

    static final class Recipes extends RecipeProvider {
        Recipes(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup) {
            super(output, lookup);
        }

        @Override
        protected void buildRecipes(RecipeOutput output) {
            for (TransporterTier tier : TransporterTier.values()) {
                // Netherite has no crafting recipe; it is made only by the smithing upgrade below.
                if (tier == TransporterTier.NETHERITE) continue;
                // A U shape of four sticks and three tier materials.
                ShapedRecipeBuilder.shaped(RecipeCategory.TOOLS, ModRegistry.truck(tier))
                        .pattern("S S")
                        .pattern("S S")
                        .pattern("MMM")
                        .define('S', Items.STICK)
                        .define('M', tier.repair.get())
                        .unlockedBy("has_material", has(tier == TransporterTier.WOODEN
                                ? Items.CHEST : tier.repair.get().getItems()[0].getItem()))
                        .save(output, ChestTransporter.id(tier.itemName()));
            }

            // Upgrade template, diamond transporter and a netherite ingot give the netherite
            // transporter, under an id with a smithing suffix.
            SmithingTransformRecipeBuilder.smithing(
                            Ingredient.of(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE),
                            Ingredient.of(ModRegistry.truck(TransporterTier.DIAMOND)),
                            Ingredient.of(Items.NETHERITE_INGOT),
                            RecipeCategory.TOOLS,
                            ModRegistry.truck(TransporterTier.NETHERITE))
                    .unlocks("has_netherite_ingot", has(Items.NETHERITE_INGOT))
                    .save(output, ChestTransporter.id(TransporterTier.NETHERITE.itemName() + "_smithing"));
        }
    }

    static final class Tags extends BlockTagsProvider {
        Tags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, ExistingFileHelper files) {
            // Tag files are written under this namespace.
            super(output, lookup, "chest_transporter", files);
        }

        @Override
        protected void addTags(HolderLookup.Provider provider) {
            tag(ModTags.TRANSPORTABLE).add(Blocks.CHEST, Blocks.TRAPPED_CHEST, Blocks.BARREL);
            tag(ModTags.SPAWNERS).add(Blocks.SPAWNER);
            // Declaring the tag with no entries still writes its file, so data packs can add
            // blocks to it.
            tag(ModTags.NOT_TRANSPORTABLE); // generated empty
        }
    }
}
