// Stand-in for Minecraft's RecipeManager, with two vanilla recipes.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<CraftingRecipe>> crafting = List.of(new RecipeHolder<>(ResourceLocation.withDefaultNamespace("oak_planks"),
            new ShapelessRecipe(List.of(Items.OAK_LOG), new ItemStack(Items.OAK_PLANKS, 4))),
            new RecipeHolder<>(ResourceLocation.withDefaultNamespace("sugar_from_honey_bottle"),
            new ShapelessRecipe(List.of(Items.HONEY_BOTTLE), new ItemStack(Items.SUGAR, 3))));

    /**
     * Ignores the type and checks only these two recipes, unlike Minecraft.
     */
    public Optional<RecipeHolder<CraftingRecipe>> getRecipeFor(RecipeType<CraftingRecipe> type, CraftingInput input, Level level) {
        return crafting.stream().filter(recipe -> recipe.value().matches(input, level)).findFirst();
    }
}
