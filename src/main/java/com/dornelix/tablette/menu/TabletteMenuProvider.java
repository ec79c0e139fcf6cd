/*
 * Supplies the menu's translated title and builds a TabletteMenu for the given window id and
 * inventory; the menu finds the held tablette through the inventory's own player.
 */
package com.dornelix.tablette.menu;

import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class TabletteMenuProvider implements MenuProvider {

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.tablette.tablette_storage");
    }

    @Override
    public AbstractContainerMenu createMenu(int windowId, Inventory inventory, Player player){
        return new TabletteMenu(windowId, inventory);
    }

}
