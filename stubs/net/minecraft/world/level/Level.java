// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.crafting.RecipeManager;

public class Level {
    /**
     * Shared by every level here, client and server alike.
     */
    private static final RecipeManager RECIPES = new RecipeManager();
    public final boolean isClientSide;

    public Level(boolean isClientSide)            { this.isClientSide = isClientSide; }
    public HolderLookup.Provider registryAccess() { return new HolderLookup.Provider() {}; }
    public RecipeManager getRecipeManager()       { return RECIPES; }
}
