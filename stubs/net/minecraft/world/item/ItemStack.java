// Stand-in for Minecraft's ItemStack; custom data is its one component, and it is neither saved nor sent.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.CustomData;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    // The count, then the item id unless empty.
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of(
        (buf, stack) -> {
            buf.writeInt(stack.getCount());
            if (!stack.isEmpty()) buf.writeUtf(BuiltInRegistries.ITEM.getKey(stack.item).toString());
        },
        buf -> {
            int count = buf.readInt();
            return count > 0 ? new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(buf.readUtf())), count) : EMPTY;
        });

    private final Item item;
    private int count;
    private CustomData customData;

    public ItemStack(Item item)            { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public Item getItem()                  { return isEmpty() ? null : item; }
    public boolean isEmpty()               { return item == null || count <= 0; }
    public int getCount()                  { return isEmpty() ? 0 : count; }
    public void setCount(int n)            { count = n; }
    public void grow(int n)                { count += n; }
    public void shrink(int n)              { count -= n; }
    public int getMaxStackSize()           { return isEmpty() ? 64 : item.maxStackSize; }
    public ItemStack getCraftingRemainingItem() { return isEmpty() || item.craftRemainder == null ? EMPTY : new ItemStack(item.craftRemainder); }
    public Component getHoverName()        { return Component.translatable(item.getDescriptionId()); }
    public ItemStack split(int amount) {
        ItemStack out = copy();
        out.count = Math.min(amount, getCount());
        shrink(out.count);
        return out;
    }
    public ItemStack copy() {
        ItemStack copy = new ItemStack(item, count);
        copy.customData = customData;
        return copy;
    }
    /**
     * Ignores the type and returns the custom data for every type, unlike Minecraft, which looks
     * up the requested component.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type)             { return (T) customData; }
    /**
     * Treats every type as custom data, unlike Minecraft, which keeps each component under its own
     * type.
     */
    public <T> void set(DataComponentType<T> type, T value) { customData = (CustomData) value; }
    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && Objects.equals(a.customData, b.customData);
    }
    public Tag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        return tag;
    }
    public static Optional<ItemStack> parse(HolderLookup.Provider registries, CompoundTag tag) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id")));
        if (item == null) return Optional.empty();
        return Optional.of(new ItemStack(item, tag.getInt("count")));
    }
}
