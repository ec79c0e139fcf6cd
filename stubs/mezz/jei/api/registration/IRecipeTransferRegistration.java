// Stand-in for JEI's IRecipeTransferRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.recipe.transfer.IRecipeTransferInfo;

public interface IRecipeTransferRegistration {
    void addRecipeTransferHandler(IRecipeTransferInfo<?, ?> info);
}
