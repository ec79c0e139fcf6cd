// Stand-in for JEI's IRecipeTransferInfo.
package mezz.jei.api.recipe.transfer;

import java.util.*;

import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.inventory.*;

public interface IRecipeTransferInfo<C extends AbstractContainerMenu, R> {
    Class<? extends C> getContainerClass();
    Optional<MenuType<C>> getMenuType();
    RecipeType<R> getRecipeType();
    boolean canHandle(C container, R recipe);
    List<Slot> getRecipeSlots(C container, R recipe);
    List<Slot> getInventorySlots(C container, R recipe);
    /**
     * This method is abstract here; in JEI it has a default of true.
     */
    boolean requireCompleteSets(C container, R recipe);
}
