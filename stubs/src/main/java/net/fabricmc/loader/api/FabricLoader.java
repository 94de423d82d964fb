// Fabric Loader stand-in: the config dir is config/, or the folder system property host.configDir names.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
  private static final FabricLoader INSTANCE = new FabricLoader();
  public static FabricLoader getInstance() { return INSTANCE; }
  public Path getConfigDir() { return Path.of(System.getProperty("host.configDir", "config")); }
}
