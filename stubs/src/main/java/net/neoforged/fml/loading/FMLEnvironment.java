// FML stand-in.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
  public static Dist dist = Dist.CLIENT;
  public static Dist getDist() { return dist; }
}
