// Game stand-in, on netty's ByteBuf.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Function;

public final class ByteBufCodecs {
  public static final StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, text) -> {
    // Four-byte length, not the game's VarInt.
    buf.writeInt(text.getBytes(StandardCharsets.UTF_8).length);
    buf.writeCharSequence(text, StandardCharsets.UTF_8);
  }, buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
  public static <B extends ByteBuf, V> Function<StreamCodec<B, V>, StreamCodec<B, List<V>>> list(int max) {
    return codec -> StreamCodec.of((buf, list) -> {
      // max is ignored; the game rejects longer lists.
      buf.writeInt(list.size());
      list.forEach(value -> codec.encode(buf, value));
    }, buf -> {
      List<V> list = new ArrayList<>();
      for (int i = buf.readInt(); i > 0; i--) list.add(codec.decode(buf));
      return list;
    });
  }
}
