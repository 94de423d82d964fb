/*
 * Each job the mod does is driven only through an Example host's calls, and its outcome is checked
 * on the level, the truck, the player and the config. JUnit builds a new server, overworld, player
 * and iron truck for every test. start points the config at a temporary folder, clears protection,
 * the synced config and the client player, puts the truck in the main hand, and starts the server.
 * Each loader's subclass supplies the host and a way to turn protection on.
 */
package dev.velvora.chesttransporter;

import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.velvora.chesttransporter.example.Example;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.BlockHitResult;
import org.joml.Vector3f;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Every job through one loader's entry classes on the stand-in host; one subclass per loader. */
public abstract class JobsTest {
  /** 27 of it make over 16 KiB of saved data. */
  static final Item HEAVY = Registry.register(BuiltInRegistries.ITEM, Identifier.parse("test:" + "x".repeat(1000)), new Item(new Item.Properties()));
  /**
   * A new folder for each test; startServer writes the config file into it.
   */
  @TempDir Path config;
  final MinecraftServer server = new MinecraftServer();
  final ServerLevel level = server.overworld();
  final ServerPlayer player = new ServerPlayer(level);
  final ItemStack truck = new ItemStack(ModRegistry.truck(TransporterTier.IRON));

  protected abstract Example host();

  /** Has the loader's break and place events refuse, as a protection mod would; false if it has no place event. */
  protected abstract boolean protect(boolean refuse);

  @BeforeEach
  void start() {
    // Set before startServer below, which reads and writes the config file in this folder.
    System.setProperty("host.configDir", config.toString());
    protect(false);
    // Keeps a config synced in an earlier test from reaching this one's client side.
    TransporterConfig.resetSynced();
    Minecraft.getInstance().player = null;
    level.players().add(player);
    player.setItemInHand(InteractionHand.MAIN_HAND, truck);
    // Last, so the server starts with the config folder and the player already in place.
    host().startServer(server);
  }

  BlockPos chest(int x, ItemStack... items) {
    BlockPos pos = new BlockPos(x, 64, 0);
    level.setBlock(pos, Blocks.CHEST.defaultBlockState().setValue(ChestBlock.TYPE, ChestType.LEFT), 3);
    for (int slot = 0; slot < items.length; slot++) container(x).setItem(slot, items[slot]);
    return pos;
  }

  Container container(int x) {
    return (Container) level.getBlockEntity(new BlockPos(x, 64, 0));
  }

  InteractionResult use(BlockPos pos) {
    // Always hits the top face, so a placement lands on the block above pos.
    return host().useBlock(player, InteractionHand.MAIN_HAND, new BlockHitResult(pos, Direction.UP));
  }

  InteractionResult use(Entity entity) {
    return host().useEntity(player, InteractionHand.MAIN_HAND, entity);
  }

  InteractionResult putDown(int x) {
    // Stone at y 63 makes the target y 64, the row container(x) reads.
    level.setBlock(new BlockPos(x, 63, 0), Blocks.STONE.defaultBlockState(), 3);
    return use(new BlockPos(x, 63, 0));
  }

  CarriedBlock load() {
    return truck.get(ModRegistry.carried());
  }

  void refused(String key, InteractionResult result) {
    assertEquals("message.chest_transporter." + key, player.overlayMessage.getString());
    // A refusal still answers something other than PASS, so the block's own use does not run.
    assertNotEquals(PASS, result);
  }

  static void fillHeavy(Container container) {
    for (int slot = 0; slot < 27; slot++) container.setItem(slot, new ItemStack(HEAVY));
    // 27 stacks of the long-id item exceed 16 KiB, and MIN_DATA_KIB, which is 16 by the parser
    // test, is the smallest limit.
    TransporterConfig.server().maxDataKiB = TransporterConfig.MIN_DATA_KIB;
  }

  static double value(Player player, Attribute attribute) {
    return player.getAttribute(attribute).getValue();
  }

  @Test
  void trucksAreRegisteredAndListedInTheToolsTab() {
    // The tab lists one truck per tier, in tier order.
    assertEquals(Arrays.stream(TransporterTier.values()).map(ModRegistry::truck).toList(), host().toolsTab());
    for (TransporterTier tier : TransporterTier.values()) {
      var item = (ChestTransporterItem) BuiltInRegistries.ITEM.getValue(ChestTransporter.id(tier.itemName()));
      assertEquals(tier, item.tier());
      assertEquals(ChestTransporter.id(tier.itemName()), item.properties.id.identifier());
      assertEquals(tier.moves, item.properties.durability);
      assertEquals(tier == TransporterTier.NETHERITE, item.properties.fireResistant);
    }
    assertSame(Items.DIAMOND, ModRegistry.truck(TransporterTier.DIAMOND).properties.repairedWith);
  }

  @Test
  void chestTravelsWithItsItemsAndClosesOpenMenus() {
    BlockPos from = chest(0, new ItemStack(Items.DIAMOND, 5));
    ServerPlayer other = new ServerPlayer(level);
    level.players().add(other);
    other.containerMenu = new ChestMenu(container(0));
    assertEquals(CONSUME, use(from));
    assertEquals(Blocks.CHEST.defaultBlockState(), load().state());
    assertSame(Blocks.AIR, level.getBlockState(from).getBlock());
    assertSame(other.inventoryMenu, other.containerMenu);

    assertEquals(CONSUME, putDown(5));
    assertEquals(5, container(5).getItem(0).getCount());
    assertNull(load());
    assertEquals(1, truck.getDamageValue());
  }

  @Test
  void refusalsSayWhyAndLeaveTheBlock() {
    level.setBlock(new BlockPos(0, 64, 0), Blocks.STONE.defaultBlockState(), 3);
    // A block that can't be taken gives PASS with no message, unlike the refusals below.
    assertEquals(PASS, use(new BlockPos(0, 64, 0)));
    BlockPos empty = chest(1);
    // A chest without its block entity is refused as not transportable.
    level.removeBlockEntity(empty);
    refused("not_transportable", use(empty));
    BlockPos spawner = new BlockPos(2, 64, 0);
    level.setBlock(spawner, Blocks.SPAWNER.defaultBlockState(), 3);
    // Only netherite may take spawners, so the iron truck is refused.
    TransporterConfig.server().spawnerTiers = List.of("netherite");
    refused("spawner_tier", use(spawner));
    TransporterConfig.server().pickupSpawners = false;
    refused("spawner_disabled", use(spawner));
    BlockPos locked = chest(3);
    ((BaseContainerBlockEntity) container(3)).lock = "key";
    refused("locked", use(locked));
    player.setGameMode(GameType.ADVENTURE);
    // Adventure mode on a locked chest says protected, so protection is checked before the lock.
    refused("protected", use(locked));
    player.setGameMode(GameType.CREATIVE);
    protect(true);
    // Creative mode alone doesn't pass a loader's break refusal.
    refused("protected", use(locked));
    protect(false);
    // chest(4) returns the position, and x() gives 4 back for container.
    fillHeavy(container(chest(4).x()));
    refused("too_heavy", use(new BlockPos(4, 64, 0)));
    assertNull(load());
    // With protection off, creative mode takes the locked chest.
    assertEquals(CONSUME, use(locked));
    // Stone at y 64 fills the spot above the floor putDown makes at x 6.
    level.setBlock(new BlockPos(6, 64, 0), Blocks.STONE.defaultBlockState(), 3);
    refused("no_room", putDown(6));
    // Runs only for a host with a place event.
    if (protect(true)) {
      refused("protected", putDown(7));
      assertSame(Blocks.AIR, level.getBlockState(new BlockPos(7, 64, 0)).getBlock());
    }
    assertNotNull(load());
  }

  @Test
  void minecartsTradeTheirChestWithTheTruck() {
    MinecartChest chestCart = new MinecartChest(EntityType.CHEST_MINECART, level);
    chestCart.setPos(3, 64, 0);
    level.addFreshEntity(chestCart);
    // An empty truck on a plain minecart has nothing to take.
    assertEquals(PASS, use(new Minecart(EntityType.MINECART, level)));
    player.setGameMode(GameType.ADVENTURE);
    refused("protected", use(chestCart));
    player.setGameMode(GameType.SURVIVAL);
    fillHeavy(chestCart);
    refused("too_heavy", use(chestCart));
    chestCart.clearContent();
    chestCart.setItem(4, new ItemStack(Items.DIAMOND, 7));
    assertEquals(CONSUME, use(chestCart));
    // The chest cart was discarded, so the plain cart that replaced it is the only entity.
    Entity cart = level.getAllEntities().get(0);
    assertInstanceOf(Minecart.class, cart);
    assertEquals(chestCart.blockPosition(), cart.blockPosition());
    putDown(5);
    assertEquals(7, container(5).getItem(4).getCount());
    use(chest(0, new ItemStack(Items.DIAMOND, 5)));
    assertEquals(CONSUME, use(cart));
    assertEquals(5, ((MinecartChest) level.getAllEntities().get(0)).getItem(0).getCount());
    assertNull(load());
    // One placement and one delivery to a cart, each costing 1.
    assertEquals(2, truck.getDamageValue());
  }

  @Test
  void carryEffectsLastWhileALoadIsCarriedOutsideCreative() {
    use(chest(0));
    // With slowness off, speed stays at its base of 0.1 while mining halves from 1.0 to 0.5 and
    // one tick adds 0.005 exhaustion.
    TransporterConfig.server().slowness = false;
    host().tick(server);
    assertEquals(0.1, value(player, MOVEMENT_SPEED), 1e-9);
    assertEquals(0.5, value(player, BLOCK_BREAK_SPEED), 1e-9);
    assertEquals(0.005, player.foodExhaustion, 1e-6);
    // The client ticks its player with its copy of the config.
    Player client = new Player(new Level(true));
    client.setItemInHand(InteractionHand.MAIN_HAND, truck);
    Minecraft.getInstance().player = client;
    player.setGameMode(GameType.CREATIVE);
    host().tick(server);
    assertEquals(0.07, value(client, MOVEMENT_SPEED), 1e-9);
    // Creative mode on the server player removes its mining penalty.
    assertEquals(1.0, value(player, BLOCK_BREAK_SPEED), 1e-9);
    player.setGameMode(GameType.SURVIVAL);
    player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
    // An empty hand means no load, so the penalty is removed.
    host().tick(server);
    assertEquals(1.0, value(player, BLOCK_BREAK_SPEED), 1e-9);
    player.setItemInHand(InteractionHand.MAIN_HAND, truck);
    host().tick(server);
    putDown(5);
    host().tick(server);
    assertEquals(0.42, value(player, JUMP_STRENGTH), 1e-9);
    assertEquals(0.01, player.foodExhaustion, 1e-6);
  }

  @Test
  void serverConfigIsNormalizedAndSentToModdedClientsUntilTheyLeave() throws Exception {
    Path file = config.resolve(TransporterConfig.FILE);
    // A first start writes the default file.
    assertTrue(Files.readString(file).contains("maxDataKiB = 1024"));
    Files.writeString(file, "[pickup]\nspawnerTiers = [\"netherite\"]\nmaxDataKiB = 5000\n");
    host().startServer(server);
    // 5000 is clamped to 2000 and written back.
    assertTrue(Files.readString(file).contains("maxDataKiB = 2000"));
    host().join(server, player);
    TransporterConfig client = TransporterConfig.forSide(true);
    // The client gets its own copy from the sync payload.
    assertNotSame(TransporterConfig.server(), client);
    assertEquals(List.of("netherite"), client.spawnerTiers);
    assertEquals(2000, client.maxDataKiB);
    host().disconnect();
    // Leaving drops the synced copy, and the client's own default of 1024 returns.
    assertEquals(1024, TransporterConfig.forSide(true).maxDataKiB);
    player.clientHasMod = false;
    // A client without the mod receives no payload, so its config stays at the default.
    host().join(server, player);
    assertEquals(1024, TransporterConfig.forSide(true).maxDataKiB);
  }

  @Test
  void configParserKeepsDefaultsForWhatItRefuses() {
    // The key before any section is ignored, 1 is raised to 16, the tiers come out as only "iron",
    // the trailing comment and "False" keep the defaults on, and noJump is switched off.
    TransporterConfig parsed = TransporterConfig.parse(List.of("spawners = false", "[pickup]", "maxDataKiB = 1",
        "spawnerTiers = ['IRON', \"gold\", iron]", "[carrying]", "hunger = false # off", "slowness = False", "noJump = false"));
    assertTrue(parsed.pickupSpawners && parsed.hunger && parsed.slowness && !parsed.noJump);
    assertEquals(16, parsed.maxDataKiB);
    assertEquals(List.of("iron"), parsed.spawnerTiers);
    // An unquoted list and a non-number both fall back to the defaults: all 6 tiers and 1024.
    parsed = TransporterConfig.parse(List.of("[pickup]", "spawnerTiers = iron", "maxDataKiB = lots"));
    assertEquals(6, parsed.spawnerTiers.size());
    assertEquals(1024, parsed.maxDataKiB);
  }

  @Test
  void loadRendererDrawsTheLoadInTheBed() {
    // An empty truck draws only its own model.
    assertEquals(1, Example.draw(truck).size());
    use(chest(0));
    // Once loaded, a second node draws the chest item model in the bed, at (0.5, 0.375, 0.4375)
    // and scaled by 0.625.
    SubmitNodeCollector.Node load = Example.draw(truck).get(1);
    assertEquals("minecraft:item/chest", load.model());
    assertEquals(new Vector3f(0.5f, 0.375f, 0.4375f), load.pose().transformPosition(new Vector3f()));
    assertEquals(0.625f, load.pose().getScale(new Vector3f()).x, 1e-6);
  }
}
