// Stand-in for Minecraft's AbstractContainerMenu; both sides run in one process, nothing is sent.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.containerId = containerId; }
    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }
    public void broadcastChanges()                       {}
    public void removed(Player player)                   {}
    public boolean clickMenuButton(Player player, int id) { return false; }
    /** Hands each stack to the player's inventory; what does not fit is lost (no world to drop it in). */
    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i));
    }
    public abstract boolean stillValid(Player player);
    public abstract ItemStack quickMoveStack(Player player, int index);
}
