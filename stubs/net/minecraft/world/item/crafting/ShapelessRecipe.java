// Stand-in for Minecraft's ShapelessRecipe.
package net.minecraft.world.item.crafting;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public record ShapelessRecipe(List<Item> ingredients, ItemStack result) implements CraftingRecipe {
    /**
     * Compares exact items rather than Ingredient tests as Minecraft does.
     */
    @Override public boolean matches(CraftingInput input, Level level) {
        List<Item> left = new ArrayList<>(ingredients);
        for (ItemStack stack : input.items())
            if (!stack.isEmpty() && !left.remove(stack.getItem())) return false;
        return left.isEmpty();
    }
    @Override public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) { return result.copy(); }
}
