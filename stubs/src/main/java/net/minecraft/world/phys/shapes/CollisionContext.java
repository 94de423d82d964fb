// Game stand-in.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/**
 * Ignores the entity, which the game's context uses for shape checks.
 */
public interface CollisionContext { static CollisionContext of(Entity entity) { return new CollisionContext() {}; } }
