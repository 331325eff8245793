// Stand-in for Minecraft's IntArrayTag (not the real class): an array of int as NBT.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Without add or remove, AbstractList throws on both here; Minecraft's IntArrayTag supports them.
 */
public class IntArrayTag extends CollectionTag<IntTag> {
    private int[] data;
    public IntArrayTag(int[] data) { this.data = data; }
    public IntArrayTag(java.util.List<? extends Number> values) { data = new int[values.size()]; for (int i = 0; i < data.length; i++) data[i] = values.get(i).intValue(); }
    public byte getId() { return TAG_INT_ARRAY; }
    public IntArrayTag copy() { return new IntArrayTag(data.clone()); }
    public int[] getAsArray() { return data; }
    public void write(DataOutput out) throws IOException { out.writeInt(data.length); for (int v : data) out.writeInt(v); }
    public byte getElementType() { return Tag.TAG_INT; }
    public int size() { return data.length; }
    public IntTag get(int i) { return IntTag.valueOf(data[i]); }
    @Override public IntTag set(int i, IntTag t) { int old = data[i]; data[i] = t.getAsInt(); return IntTag.valueOf(old); }
    @Override public boolean equals(Object o) { return o instanceof IntArrayTag a && Arrays.equals(a.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { StringBuilder sb = new StringBuilder("[I;"); for (int i = 0; i < data.length; i++) sb.append(i > 0 ? "," : "").append(data[i]).append(""); return sb.append(']').toString(); }
}
