package dev.velvora.chesttransporter.example;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.velvora.chesttransporter.*;
import dev.velvora.chesttransporter.platform.Platform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

import java.util.List;

/** The host's part, each loader telling the mod what happens; {@link #run} makes one trip with a chest. */
public abstract class Example {
  /** Starts the mod as its loader does on a client, and fills the registries. */
  public abstract void load();
  public abstract void startServer(MinecraftServer server);
  public abstract void join(MinecraftServer server, ServerPlayer player);
  public abstract void disconnect();
  /** A right-click; PASS lets the block's or entity's own use run. */
  public abstract InteractionResult useBlock(Player player, InteractionHand hand, BlockHitResult hit);
  public abstract InteractionResult useEntity(Player player, InteractionHand hand, Entity entity);
  /** The end of a tick: the server's players, then the client's. */
  public abstract void tick(MinecraftServer server);
  /** What the mod adds to the Tools & Utilities tab. */
  public abstract List<ItemLike> toolsTab();

  public void run() {
    load();
    MinecraftServer server = new MinecraftServer();
    startServer(server);
    System.out.println(Platform.INSTANCE.name() + " config: " + Platform.INSTANCE.configDir().resolve(TransporterConfig.FILE).toAbsolutePath());
    ServerLevel level = server.overworld();
    ServerPlayer player = new ServerPlayer(level);
    level.players().add(player);
    join(server, player);
    System.out.println("Joined, client's maxDataKiB " + TransporterConfig.forSide(true).maxDataKiB);
    BlockPos chest = new BlockPos(0, 64, 0);
    level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
    ((Container) level.getBlockEntity(chest)).setItem(0, new ItemStack(Items.DIAMOND, 5));
    ItemStack truck = new ItemStack(ModRegistry.truck(TransporterTier.IRON));
    player.setItemInHand(InteractionHand.MAIN_HAND, truck);
    System.out.println("Use on chest: " + useBlock(player, InteractionHand.MAIN_HAND, new BlockHitResult(chest, Direction.UP))
        + ", message " + player.overlayMessage + ", load " + truck.get(ModRegistry.carried()).state() + ", left " + level.getBlockState(chest));
    BlockPos floor = new BlockPos(4, 63, 0);
    level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
    BlockPos placed = floor.relative(Direction.UP);
    System.out.println("Use on stone below " + placed + ": " + useBlock(player, InteractionHand.MAIN_HAND, new BlockHitResult(floor, Direction.UP)) + ", placed "
        + level.getBlockState(placed) + " with " + ((Container) level.getBlockEntity(placed)).getItem(0).getCount() + " diamonds, load " + truck.get(ModRegistry.carried())
        + ", damage " + truck.getDamageValue() + "/" + truck.getMaxDamage());
    disconnect();
    System.out.println("Left, client's maxDataKiB " + TransporterConfig.forSide(true).maxDataKiB);
  }

  /** What the client draws for the stack, each model with its transform. */
  public static List<SubmitNodeCollector.Node> draw(ItemStack stack) {
    ItemStackRenderState state = new ItemStackRenderState();
    Minecraft.getInstance().getItemModelResolver().updateForTopItem(state, stack, ItemDisplayContext.GUI, null, null, 0);
    SubmitNodeCollector collector = new SubmitNodeCollector();
    state.submit(new PoseStack(), collector, 0xF000F0, 0, 0);
    return collector.nodes;
  }
}
