package com.dornelix.tablette.item;

import com.dornelix.tablette.menu.TabletteMenuProvider;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Stacks to 1, so two tablets never share one storage. The menu binds to the main-hand stack, so
 * only a main-hand use opens it, and only on the server.
 */
public class TabletteStorageItem extends Item {

    public TabletteStorageItem() {
        super(new Item.Properties().stacksTo(1));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        if (!level.isClientSide && hand == InteractionHand.MAIN_HAND) {
            player.openMenu(new TabletteMenuProvider());
        }
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
    }
}
