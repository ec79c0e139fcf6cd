// Stand-in for JEI's RecipeTypes.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.crafting.*;

public final class RecipeTypes {
    /**
     * No uid or recipe class here, unlike JEI's CRAFTING type.
     */
    public static final RecipeType<RecipeHolder<CraftingRecipe>> CRAFTING = new RecipeType<>();
}
