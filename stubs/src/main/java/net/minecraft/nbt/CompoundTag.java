// Game stand-in.
package net.minecraft.nbt;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import java.nio.charset.StandardCharsets;

public class CompoundTag {
  public static final Codec<CompoundTag> CODEC = new Codec<>();
  private final JsonObject json = new JsonObject();
  public JsonObject json() { return json; }
  public boolean contains(String key) { return json.has(key); }
  /**
   * JSON bytes, not the game's NBT estimate.
   */
  public int sizeInBytes() { return json.toString().getBytes(StandardCharsets.UTF_8).length; }
}
