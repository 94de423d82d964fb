// Game stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import org.joml.Matrix4f;

public class SubmitNodeCollector {
  public record Node(String model, Matrix4f pose) {}
  public final List<Node> nodes = new ArrayList<>();
  public void submitModel(String model, PoseStack pose) {
    nodes.add(new Node(model, new Matrix4f(pose.last().pose())));
  }
}
