package dev.velvora.chesttransporter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

/** The block a truck carries and the saved data of its block entity, contents included. */
public record CarriedBlock(BlockState state, CompoundTag data) {}
