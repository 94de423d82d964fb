/*
 * Runs the shared JobsTest cases on a Fabric host loaded once, with a break listener that denies
 * breaks while the refuse flag is set.
 */
package dev.velvora.chesttransporter.fabric;

import dev.velvora.chesttransporter.JobsTest;
import dev.velvora.chesttransporter.example.Example;
import dev.velvora.chesttransporter.example.fabric.FabricExample;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

class FabricJobsTest extends JobsTest {
  private static final FabricExample HOST = new FabricExample();
  private static boolean refuse;

  static {
    HOST.load();
    // Fabric cancels a break when a listener returns false.
    PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> !refuse);
  }

  @Override
  protected Example host() {
    return HOST;
  }

  @Override
  protected boolean protect(boolean refuse) {
    FabricJobsTest.refuse = refuse;
    return false;
  }
}
