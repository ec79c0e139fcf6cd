// Stand-in for Minecraft's Inventory: 36 slots, slot 0 is the main hand.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }

    // Merges, then fills empty slots.
    public void placeItemBackInInventory(ItemStack stack) {
        // What fits nowhere stays in the passed stack here, unlike Minecraft, which drops it into
        // the world.
        for (int i = 0; i < 36; i++)
            if (ItemStack.isSameItemSameComponents(getItem(i), stack)) {
                int move = Math.min(getItem(i).getMaxStackSize() - getItem(i).getCount(), stack.getCount());
                getItem(i).grow(move);
                stack.shrink(move);
            }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++)
            if (getItem(i).isEmpty()) setItem(i, stack.split(stack.getCount()));
    }
}
