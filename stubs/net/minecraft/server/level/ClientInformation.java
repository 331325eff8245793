// Stand-in for Minecraft's ClientInformation (not the real class): the client's language and view distance.
package net.minecraft.server.level;

/**
 * The game's record also holds chat, skin, main-hand and listing settings; this stub keeps only
 * language and view distance.
 */
public record ClientInformation(String language, int viewDistance) {
    public static ClientInformation createDefault() { return new ClientInformation("en_us", 10); }
}
