// FML stand-in: the config dir is config/, or the folder system property host.configDir names.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
  CONFIGDIR;
  public Path get() { return Path.of(System.getProperty("host.configDir", "config")); }
}
