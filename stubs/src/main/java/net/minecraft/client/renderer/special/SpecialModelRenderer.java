// Game stand-in.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;
import org.joml.Vector3fc;

public interface SpecialModelRenderer<T> {
  @Nullable T extractArgument(ItemStack stack);
  void submit(@Nullable T argument, PoseStack pose, SubmitNodeCollector collector, int light, int overlay, boolean glint, int outlineColor);
  void getExtents(Consumer<Vector3fc> extents);
  interface Unbaked<T> {
    SpecialModelRenderer<T> bake(BakingContext context);
    MapCodec<? extends Unbaked<T>> type();
  }
  interface BakingContext {}
}
