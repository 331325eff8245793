// Stand-in for Minecraft's LongArrayTag (not the real class): an array of long as NBT.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Without add or remove, AbstractList throws on both here; Minecraft's LongArrayTag supports them.
 */
public class LongArrayTag extends CollectionTag<LongTag> {
    private long[] data;
    public LongArrayTag(long[] data) { this.data = data; }
    public LongArrayTag(java.util.List<? extends Number> values) { data = new long[values.size()]; for (int i = 0; i < data.length; i++) data[i] = values.get(i).longValue(); }
    public byte getId() { return TAG_LONG_ARRAY; }
    public LongArrayTag copy() { return new LongArrayTag(data.clone()); }
    public long[] getAsArray() { return data; }
    public void write(DataOutput out) throws IOException { out.writeInt(data.length); for (long v : data) out.writeLong(v); }
    public byte getElementType() { return Tag.TAG_LONG; }
    public int size() { return data.length; }
    public LongTag get(int i) { return LongTag.valueOf(data[i]); }
    @Override public LongTag set(int i, LongTag t) { long old = data[i]; data[i] = t.getAsLong(); return LongTag.valueOf(old); }
    @Override public boolean equals(Object o) { return o instanceof LongArrayTag a && Arrays.equals(a.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { StringBuilder sb = new StringBuilder("[L;"); for (int i = 0; i < data.length; i++) sb.append(i > 0 ? "," : "").append(data[i]).append("L"); return sb.append(']').toString(); }
}
