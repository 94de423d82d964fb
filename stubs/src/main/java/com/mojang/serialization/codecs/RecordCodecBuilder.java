// Codec library stand-in: create runs the builder; the codec encodes nothing.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import java.util.function.*;

public final class RecordCodecBuilder<O, F> {
  public static <O> Codec<O> create(Function<Instance<O>, ?> builder) {
    builder.apply(new Instance<>());
    return new Codec<>();
  }
  public static final class Instance<O> {
    public <F1, F2> Fields<O, F1, F2> group(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second) { return new Fields<>(); }
  }
  public static final class Fields<O, F1, F2> {
    /**
     * The constructor is ignored; the library calls it on each decode.
     */
    public Fields<O, F1, F2> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) { return this; }
  }
}
