// Stand-in for NeoForge's RegisterEvent.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
    final ResourceKey<?> key;
    final Registry<?> registry;

    public <T> RegisterEvent(ResourceKey<Registry<T>> key, Registry<T> registry) {
        this.key = key;
        this.registry = registry;
    }
}
