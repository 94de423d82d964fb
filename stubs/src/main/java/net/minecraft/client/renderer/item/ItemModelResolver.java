// Game stand-in: draws an item by assets/<ns>/items/<item>.json, else by the model named after it.
package net.minecraft.client.renderer.item;

import com.google.gson.*;
import java.io.InputStreamReader;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.special.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
  /**
   * Ignores context, level, owner and seed; the game uses them to pick model variants.
   */
  public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, @Nullable Level level, @Nullable Entity owner, int seed) {
    state.layers.clear();
    if (stack.isEmpty()) return;
    Identifier id = BuiltInRegistries.ITEM.getKey(stack.getItem());
    // Uses the registry id where the game reads the stack's item_model component.
    var definition = getClass().getResourceAsStream("/assets/" + id.namespace() + "/items/" + id.path() + ".json");
    JsonObject model = definition == null ? JsonParser.parseString("{\"model\":\"" + id.namespace() + ":item/" + id.path() + "\"}").getAsJsonObject()
        : JsonParser.parseReader(new InputStreamReader(definition)).getAsJsonObject().getAsJsonObject("model");
    add(state, model, stack);
  }
  private static void add(ItemStackRenderState state, JsonObject model, ItemStack stack) {
    String type = model.has("type") ? model.get("type").getAsString() : "minecraft:model";
    if (type.equals("minecraft:composite")) {
      for (JsonElement part : model.getAsJsonArray("models")) add(state, part.getAsJsonObject(), stack);
    } else if (type.equals("minecraft:special")) {
      JsonObject special = model.getAsJsonObject("model");
      var codec = SpecialModelRenderers.ID_MAPPER.get(Identifier.parse(special.get("type").getAsString()));
      addSpecial(state, codec.decode(special).bake(new SpecialModelRenderer.BakingContext() {}), stack);
    } else {
      String name = model.get("model").getAsString();
      state.layers.add((pose, collector, light, overlay, outlineColor) -> collector.submitModel(name, pose));
    }
  }
  private static <T> void addSpecial(ItemStackRenderState state, SpecialModelRenderer<T> renderer, ItemStack stack) {
    T argument = renderer.extractArgument(stack);
    // Glint stays false; the game passes the stack's foil state.
    state.layers.add((pose, collector, light, overlay, outlineColor) -> renderer.submit(argument, pose, collector, light, overlay, false, outlineColor));
  }
}
