/*
 * Runs the shared JobsTest cases on a NeoForge host loaded once, with event-bus listeners that
 * cancel both block breaks and placements while the refuse flag is set.
 */
package dev.velvora.chesttransporter.neoforge;

import dev.velvora.chesttransporter.JobsTest;
import dev.velvora.chesttransporter.example.Example;
import dev.velvora.chesttransporter.example.neoforge.NeoForgeExample;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;

class NeoForgeJobsTest extends JobsTest {
  private static final NeoForgeExample HOST = new NeoForgeExample();
  private static boolean refuse;

  static {
    HOST.load();
    // Each event reads the flag anew, so protect needs no re-registration.
    NeoForge.EVENT_BUS.addListener((BreakBlockEvent event) -> event.setCanceled(refuse));
    NeoForge.EVENT_BUS.addListener((BlockEvent.EntityPlaceEvent event) -> event.setCanceled(refuse));
  }

  @Override
  protected Example host() {
    return HOST;
  }

  @Override
  protected boolean protect(boolean refuse) {
    NeoForgeJobsTest.refuse = refuse;
    return true;
  }
}
