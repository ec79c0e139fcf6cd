// Stand-in for Minecraft's Component; a translation key shows as itself (no language is loaded).
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component literal(String text)     { return new Component(text); }
    public static Component translatable(String key) { return new Component(key); }
}
