// Game stand-in.
package net.minecraft.client.renderer.special;

import com.mojang.serialization.MapCodec;
import java.util.*;
import net.minecraft.resources.Identifier;

public final class SpecialModelRenderers {
  /**
   * The game uses a LateBoundIdMapper, not a map.
   */
  public static final Map<Identifier, MapCodec<? extends SpecialModelRenderer.Unbaked<?>>> ID_MAPPER = new HashMap<>();
}
