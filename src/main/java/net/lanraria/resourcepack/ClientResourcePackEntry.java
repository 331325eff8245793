package net.lanraria.resourcepack;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * Describes one client resource pack by id, title and source; the stream codec writes the three as
 * UTF-8 strings in that order and reads them back in the same order into a new record.
 */
public record ClientResourcePackEntry(String id, String title, String source) {
    public static final StreamCodec<FriendlyByteBuf, ClientResourcePackEntry> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            ClientResourcePackEntry::id,
            ByteBufCodecs.STRING_UTF8,
            ClientResourcePackEntry::title,
            ByteBufCodecs.STRING_UTF8,
            ClientResourcePackEntry::source,
            ClientResourcePackEntry::new
    );
}
