// Stand-in for Minecraft's HolderLookup; stacks are saved and read through BuiltInRegistries here.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
