// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    public ItemStack offhand = ItemStack.EMPTY;
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level)                            { this.level = level; }
    public Level level()                                  { return level; }
    public Inventory getInventory()                       { return inventory; }
    public ItemStack getMainHandItem()                    { return inventory.getItem(0); }
    public ItemStack getItemInHand(InteractionHand hand)  { return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : offhand; }
    /**
     * Builds the menu in place and sends nothing, while Minecraft's server player opens it over
     * the network.
     */
    public void openMenu(MenuProvider provider)           { containerMenu = provider.createMenu(++containerCounter, inventory, this); }
}
