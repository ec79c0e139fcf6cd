/*
 * Connects the tablette to JEI in three ways: it registers the extra-area handler for its screen,
 * shows the tablette item as a crafting catalyst, and registers a recipe transfer handler so JEI
 * can fill the menu's 3x3 grid. The transfer handler addresses fixed menu slot indices, so it
 * depends on the slot order TabletteMenu builds: result at 0, grid at 1 to 9, visible storage at
 * 10 to 84, player inventory at 85 to 120.
 */
package com.dornelix.tablette.jei;

import com.dornelix.tablette.Tablette;
import com.dornelix.tablette.menu.TabletteMenu;
import com.dornelix.tablette.screen.TabletteScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;

@JeiPlugin
public class TabletteJEIPlugin implements IModPlugin {

    @Override
    public ResourceLocation getPluginUid() {
        // Resolves to tablette:jei_plugin, the id JEI uses for this plugin.
        return ResourceLocation.fromNamespaceAndPath(Tablette.MODID, "jei_plugin");
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGuiContainerHandler(TabletteScreen.class, new TabletteGuiHandler());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // La tablette est affichée comme catalyseur des recettes de crafting
        registration.addRecipeCatalyst(Tablette.TABLETTE_ITEM.get().getDefaultInstance(), RecipeTypes.CRAFTING);
    }

    @Override
    public void registerRecipeTransferHandlers(IRecipeTransferRegistration registration) {
        // Registre le handler de transfert de recettes pour la TabletteMenu
        registration.addRecipeTransferHandler(new IRecipeTransferInfo<TabletteMenu, RecipeHolder<CraftingRecipe>>() {

            @Override
            public Class<? extends TabletteMenu> getContainerClass() {
                return TabletteMenu.class;
            }

            @Override
            public Optional<MenuType<TabletteMenu>> getMenuType() {
                // Ties the handler to the registered tablette menu type as well as to the menu
                // class above.
                return Optional.of(Tablette.TABLETTE_MENU.get());
            }

            @Override
            public RecipeType<RecipeHolder<CraftingRecipe>> getRecipeType() {
                return RecipeTypes.CRAFTING;
            }

            @Override
            public boolean requireCompleteSets(TabletteMenu menu, RecipeHolder<CraftingRecipe> recipe) {
                return false;
            }

            @Override
            public boolean canHandle(TabletteMenu menu, RecipeHolder<CraftingRecipe> recipe) {
                // Accepts every crafting recipe for any tablette menu.
                return true;
            }

            @Override
            public List<Slot> getRecipeSlots(TabletteMenu menu, RecipeHolder<CraftingRecipe> recipe) {
                // Slots de la craft grid normale (slots indices 1-9 = slot 0 est le résultat)
                return menu.slots.subList(1, 10);
            }

            @Override
            public List<Slot> getInventorySlots(TabletteMenu menu, RecipeHolder<CraftingRecipe> recipe) {
                // Inventaire joueur (36 slots) + storage visible (75 slots)
                List<Slot> all = new ArrayList<>();
                // Player slots 85 to 120 are listed before the storage view; subList returns
                // views, so they are copied into a fresh list.
                all.addAll(menu.slots.subList(85, 121));
                // Only the 75 slots of the page now shown are offered, because these slots read
                // storage at the menu's current page offset; items on other pages are not
                // reachable here.
                all.addAll(menu.slots.subList(10, 85));
                return all;
            }
        });
    }
}
