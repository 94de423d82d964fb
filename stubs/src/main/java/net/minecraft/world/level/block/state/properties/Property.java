// Game stand-in.
package net.minecraft.world.level.block.state.properties;

public record Property<T extends Enum<T>>(String name) {}
