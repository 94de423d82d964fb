package dev.velvora.chesttransporter;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/** The block a truck carries and the saved data of its block entity, contents included. */
public record CarriedBlock(BlockState state, CompoundTag data) {

    public static final Codec<CarriedBlock> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            BlockState.CODEC.fieldOf("state").forGetter(CarriedBlock::state),
            CompoundTag.CODEC.fieldOf("data").forGetter(CarriedBlock::data)
    ).apply(instance, CarriedBlock::new));
}
