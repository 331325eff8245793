// Stand-in for Minecraft's CommandBuildContext (not the real class): registry access handed to argument types while building commands.
package net.minecraft.commands;

import net.minecraft.core.HolderLookup;

public interface CommandBuildContext {
    HolderLookup.Provider registries();

    static CommandBuildContext simple(HolderLookup.Provider registries) { return () -> registries; }
}
