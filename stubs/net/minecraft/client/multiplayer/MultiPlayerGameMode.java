// Stand-in for Minecraft's client game mode: a button click goes to the server player's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;

public record MultiPlayerGameMode(Player serverPlayer) {
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        if (serverPlayer.containerMenu != null && serverPlayer.containerMenu.containerId == containerId)
            serverPlayer.containerMenu.clickMenuButton(serverPlayer, buttonId);
    }
}
