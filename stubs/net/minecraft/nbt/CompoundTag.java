// Stand-in for Minecraft's CompoundTag (type 10): named ints, strings and tags.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> implements Tag {
    public void putInt(String key, int value)       { put(key, value); }
    public void putString(String key, String value) { put(key, value); }
    public boolean contains(String key)             { return containsKey(key); }
    /**
     * Only values stored as ints are read; Minecraft also reads other number tags.
     */
    public int getInt(String key)                   { return get(key) instanceof Integer v ? v : 0; }
    public String getString(String key)             { return get(key) instanceof String v ? v : ""; }
    public CompoundTag getCompound(String key)      { return get(key) instanceof CompoundTag v ? v : new CompoundTag(); }
    // Empty unless its elements are of that type.
    public ListTag getList(String key, int type) {
        return get(key) instanceof ListTag v && (v.isEmpty() || v.get(0).getId() == type) ? v : new ListTag();
    }
    @Override public byte getId() { return 10; }
    @Override public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((key, value) -> copy.put(key, value instanceof Tag tag ? tag.copy() : value));
        return copy;
    }
}
