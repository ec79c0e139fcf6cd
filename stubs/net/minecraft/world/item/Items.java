// Stand-in for Minecraft's Items: the few that the tests and the example hold.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    public static final Item STONE = register("stone", 64, null);
    public static final Item OAK_LOG = register("oak_log", 64, null);
    public static final Item OAK_PLANKS = register("oak_planks", 64, null);
    public static final Item GLASS_BOTTLE = register("glass_bottle", 64, null);
    public static final Item HONEY_BOTTLE = register("honey_bottle", 16, GLASS_BOTTLE);
    public static final Item SUGAR = register("sugar", 64, null);

    private static Item register(String path, int maxStackSize, Item craftRemainder) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(path),
                new Item(new Item.Properties().stacksTo(maxStackSize).craftRemainder(craftRemainder)));
    }
}
