// Stand-in for NeoForge's DeferredHolder.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    ResourceLocation id;
    T value;

    @Override public T get() {
        // Throws IllegalStateException here, where NeoForge throws NullPointerException.
        if (value == null) throw new IllegalStateException(id + " is not registered yet");
        return value;
    }
}
