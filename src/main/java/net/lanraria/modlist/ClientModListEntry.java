/*
 * Describes one installed mod as a mod id and version string pair, and provides the codec that
 * sends both fields over the network.
 */
package net.lanraria.modlist;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record ClientModListEntry(String modId, String version) {
    /**
     * Both fields are written as UTF-8 strings: modId first, then version. Decoding reads them
     * back in the same order.
     */
    public static final StreamCodec<FriendlyByteBuf, ClientModListEntry> STREAM_CODEC = StreamCodec
            .composite(
                    ByteBufCodecs.STRING_UTF8,
                    ClientModListEntry::modId,
                    ByteBufCodecs.STRING_UTF8,
                    ClientModListEntry::version,
                    ClientModListEntry::new
            );
}
