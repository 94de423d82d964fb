// Game stand-in: a block and its property values by name; tags are read from data/<ns>/tags/block/<tag>.json.
package net.minecraft.world.level.block.state;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<String, String> values) {
  public static final Codec<BlockState> CODEC = new Codec<>();
  private static final Map<TagKey<Block>, Set<Identifier>> TAGS = new HashMap<>();
  public boolean is(Block block) { return getBlock == block; }
  public boolean is(TagKey<Block> tag) { return members(tag).contains(BuiltInRegistries.BLOCK.getKey(getBlock)); }
  public boolean hasProperty(Property<?> property) { return values.containsKey(property.name()); }
  /**
   * Adds the property if the state lacks it, while the game throws IllegalArgumentException.
   */
  public <T extends Enum<T>> BlockState setValue(Property<T> property, T value) {
    Map<String, String> changed = new HashMap<>(values);
    changed.put(property.name(), value.name().toLowerCase());
    return new BlockState(getBlock, Map.copyOf(changed));
  }
  /** Chests, barrels and spawners stand anywhere. */
  public boolean canSurvive(Level level, BlockPos pos) { return true; }
  public boolean canBeReplaced() { return getBlock.replaceable; }
  public SoundType getSoundType() { return getBlock.soundType; }
  @Override public String toString() { return BuiltInRegistries.BLOCK.getKey(getBlock) + new TreeMap<>(values).toString(); }
  private static Set<Identifier> members(TagKey<Block> tag) {
    if (TAGS.containsKey(tag)) return TAGS.get(tag);
    Set<Identifier> members = new HashSet<>();
    var file = BlockState.class.getResourceAsStream("/data/" + tag.location().namespace() + "/tags/block/" + tag.location().path() + ".json");
    if (file != null) {
      for (JsonElement value : JsonParser.parseReader(new InputStreamReader(file)).getAsJsonObject().getAsJsonArray("values")) {
        members.add(Identifier.parse(value.getAsString()));
      }
    }
    TAGS.put(tag, members);
    return members;
  }
}
