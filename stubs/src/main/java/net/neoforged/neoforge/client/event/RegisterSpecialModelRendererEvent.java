// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;
import net.minecraft.client.renderer.special.*;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterSpecialModelRendererEvent extends Event {
  public void register(Identifier id, MapCodec<? extends SpecialModelRenderer.Unbaked<?>> codec) {
    if (SpecialModelRenderers.ID_MAPPER.putIfAbsent(id, codec) != null) throw new IllegalArgumentException("Already registered: " + id);
  }
}
