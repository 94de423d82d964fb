// Game stand-in: the host saves and syncs no items.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

public final class DataComponentType<T> {
  public static <T> Builder<T> builder() { return new Builder<>(); }
  public static final class Builder<T> {
    private Codec<T> codec;
    public Builder<T> persistent(Codec<T> codec) {
      this.codec = codec;
      return this;
    }
    public DataComponentType<T> build() {
      // Unlike here, the game requires a stream codec instead.
      if (codec == null) throw new IllegalStateException("Missing Codec for component");
      return new DataComponentType<>();
    }
  }
}
