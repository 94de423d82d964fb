// Codec library stand-in: the host saves and syncs no items, so a codec encodes nothing.
package com.mojang.serialization;

public class Codec<A> {
  public MapCodec<A> fieldOf(String name) { return new MapCodec<>(null); }
}
