// Game stand-in.
package net.minecraft.network.chat;

public final class Component {
  private final String text;
  private Component(String text) { this.text = text; }
  public static Component empty() { return new Component(""); }
  /**
   * Key stays untranslated, unlike the game.
   */
  public static Component translatable(String key) { return new Component(key); }
  public String getString() { return text; }
  @Override public String toString() { return text; }
}
