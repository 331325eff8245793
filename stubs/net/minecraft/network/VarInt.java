// Stand-in for Minecraft's VarInt (not the real class): 7-bit variable-length ints.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.DecoderException;

public final class VarInt {
    private VarInt() {}
    public static int read(ByteBuf buf) {
        int value = 0, size = 0;
        byte b;
        do {
            b = buf.readByte();
            value |= (b & 0x7F) << size++ * 7;
            if (size > 5) throw new DecoderException("VarInt too big");
        } while ((b & 0x80) == 0x80);
        return value;
    }
    public static ByteBuf write(ByteBuf buf, int v) {
        while ((v & -128) != 0) { buf.writeByte(v & 0x7F | 0x80); v >>>= 7; }
        buf.writeByte(v);
        return buf;
    }
}
