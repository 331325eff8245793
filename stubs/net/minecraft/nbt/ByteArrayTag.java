// Stand-in for Minecraft's ByteArrayTag (not the real class): an array of byte as NBT.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Only get and set are overridden, so add and remove throw UnsupportedOperationException; the
 * game's ByteArrayTag supports both by resizing its array.
 */
public class ByteArrayTag extends CollectionTag<ByteTag> {
    private byte[] data;
    public ByteArrayTag(byte[] data) { this.data = data; }
    public ByteArrayTag(java.util.List<? extends Number> values) { data = new byte[values.size()]; for (int i = 0; i < data.length; i++) data[i] = values.get(i).byteValue(); }
    public byte getId() { return TAG_BYTE_ARRAY; }
    public ByteArrayTag copy() { return new ByteArrayTag(data.clone()); }
    public byte[] getAsArray() { return data; }
    public void write(DataOutput out) throws IOException { out.writeInt(data.length); for (byte v : data) out.writeByte(v); }
    public byte getElementType() { return Tag.TAG_BYTE; }
    public int size() { return data.length; }
    public ByteTag get(int i) { return ByteTag.valueOf(data[i]); }
    @Override public ByteTag set(int i, ByteTag t) { byte old = data[i]; data[i] = t.getAsByte(); return ByteTag.valueOf(old); }
    @Override public boolean equals(Object o) { return o instanceof ByteArrayTag a && Arrays.equals(a.data, data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
    @Override public String toString() { StringBuilder sb = new StringBuilder("[B;"); for (int i = 0; i < data.length; i++) sb.append(i > 0 ? "," : "").append(data[i]).append("B"); return sb.append(']').toString(); }
}
