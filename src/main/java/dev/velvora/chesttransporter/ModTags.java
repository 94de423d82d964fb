package dev.velvora.chesttransporter;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/** The block tags that decide what a truck takes. */
public final class ModTags {

    public static final TagKey<Block> TRANSPORTABLE = tag("transportable");
    public static final TagKey<Block> SPAWNERS = tag("spawners");
    /** Wins over the other two. */
    public static final TagKey<Block> NOT_TRANSPORTABLE = tag("not_transportable");

    private ModTags() {}

    private static TagKey<Block> tag(String name) {
        return TagKey.create(Registries.BLOCK, ChestTransporter.id(name));
    }
}
