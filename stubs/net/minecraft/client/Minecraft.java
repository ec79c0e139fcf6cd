// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;

public class Minecraft {
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode;

    /**
     * Built with a given game mode here; Minecraft's client is a singleton reached through
     * getInstance.
     */
    public Minecraft(MultiPlayerGameMode gameMode) { this.gameMode = gameMode; }
}
