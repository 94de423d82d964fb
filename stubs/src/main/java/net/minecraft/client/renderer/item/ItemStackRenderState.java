// Game stand-in: the layers an item is drawn with.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.SubmitNodeCollector;

public class ItemStackRenderState {
  interface Layer {
    void submit(PoseStack pose, SubmitNodeCollector collector, int light, int overlay, int outlineColor);
  }
  final List<Layer> layers = new ArrayList<>();
  public void submit(PoseStack pose, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
    layers.forEach(layer -> layer.submit(pose, collector, light, overlay, outlineColor));
  }
}
