// Game stand-in.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class CreativeModeTab { public interface Output { void accept(ItemLike item); } }
