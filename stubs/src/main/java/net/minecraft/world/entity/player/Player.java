// Game stand-in: a run reads its last overlay message and food exhaustion.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public class Player extends Entity {
  public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu() {};
  public AbstractContainerMenu containerMenu = inventoryMenu;
  public Component overlayMessage;
  public float foodExhaustion;
  private final Inventory inventory = new Inventory();
  private final Abilities abilities = new Abilities();
  private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
  private GameType gameMode = GameType.SURVIVAL;
  public Player(Level level) { super(EntityType.PLAYER, level); }
  public Inventory getInventory() { return inventory; }
  public Abilities getAbilities() { return abilities; }
  public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(slot(hand)); }
  public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.setItem(slot(hand), stack); }
  private int slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND; }
  public void setGameMode(GameType gameMode) {
    this.gameMode = gameMode;
    abilities.instabuild = gameMode == GameType.CREATIVE;
    abilities.mayBuild = gameMode.ordinal() < 2;
  }
  public boolean isCreative() { return gameMode == GameType.CREATIVE; }
  public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
  public boolean mayBuild() { return abilities.mayBuild; }
  /**
   * Ignores pos, face and stack, while the game lets a player without build rights place on blocks
   * the stack allows.
   */
  public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) { return abilities.mayBuild; }
  public void sendOverlayMessage(Component message) { overlayMessage = message; }
  public void closeContainer() { containerMenu = inventoryMenu; }
  public AttributeInstance getAttribute(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
  /**
   * Adds even in creative mode, unlike the game, which adds no exhaustion for invulnerable
   * players.
   */
  public void causeFoodExhaustion(float exhaustion) { foodExhaustion += exhaustion; }
}
