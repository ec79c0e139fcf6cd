// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    final int maxStackSize;
    final Item craftRemainder;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        craftRemainder = properties.craftRemainder;
    }
    /**
     * Always passes here; Minecraft's Item.use starts eating when the stack is food.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return new InteractionResultHolder<>("PASS", player.getItemInHand(hand));
    }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public String getDescriptionId()      { return "item." + BuiltInRegistries.ITEM.getKey(this).toString().replace(':', '.'); }

    public static class Properties {
        private int maxStackSize = 64;
        private Item craftRemainder;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
        public Properties craftRemainder(Item craftRemainder) {
            this.craftRemainder = craftRemainder;
            return this;
        }
    }
}
