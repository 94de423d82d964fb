// Game stand-in.
package net.minecraft.world.entity.ai.attributes;

/**
 * Only three of the game's attributes are declared here.
 */
public final class Attributes {
  public static final Attribute MOVEMENT_SPEED = new Attribute(0.1);
  public static final Attribute BLOCK_BREAK_SPEED = new Attribute(1.0);
  public static final Attribute JUMP_STRENGTH = new Attribute(0.42);
}
