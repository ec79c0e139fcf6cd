// Stand-in for JEI's RecipeType.
package mezz.jei.api.recipe;

public final class RecipeType<T> {
}
