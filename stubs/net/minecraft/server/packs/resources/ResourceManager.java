// Stand-in for Minecraft's ResourceManager (not the real class): the game's resources; the stand-in ships none, so only the empty manager exists.
package net.minecraft.server.packs.resources;

public interface ResourceManager {
    /**
     * Unlike the game's ResourceManager, this one declares no lookup methods, so nothing can be
     * asked of the empty instance.
     */
    enum Empty implements ResourceManager {
        INSTANCE
    }
}
