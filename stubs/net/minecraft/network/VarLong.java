// Stand-in for Minecraft's VarLong (not the real class): 7-bit variable-length longs.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;

public final class VarLong {
    private VarLong() {}
    public static long read(ByteBuf buf) {
        long value = 0; int size = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (long) (b & 0x7F) << size++ * 7;
            if (size > 10) throw new DecoderException("VarLong too big");
        } while ((b & 0x80) == 0x80);
        return value;
    }
    public static ByteBuf write(ByteBuf buf, long v) {
        while ((v & -128L) != 0L) { buf.writeByte((int) (v & 0x7F) | 0x80); v >>>= 7; }
        buf.writeByte((int) v);
        return buf;
    }
}
