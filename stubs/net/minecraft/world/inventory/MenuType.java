// Stand-in for Minecraft's MenuType.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension.IContainerFactory;

/**
 * Record equality compares by factory here; Minecraft's MenuType compares by identity.
 */
public record MenuType<T extends AbstractContainerMenu>(IContainerFactory<T> factory) {
    public T create(int windowId, Inventory inventory, RegistryFriendlyByteBuf data) { return factory.create(windowId, inventory, data); }
}
