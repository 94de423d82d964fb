// Codec library stand-in: reads a value from the fields of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public record MapCodec<A>(Function<JsonObject, A> decoder) {
  public static <A> MapCodec<A> unit(A value) { return new MapCodec<>(json -> value); }
  public A decode(JsonObject json) { return decoder.apply(json); }
  public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(); }
}
