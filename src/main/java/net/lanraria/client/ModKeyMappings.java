/*
 * Holds the mod's key binding as a static constant, which LanrariaClientSetup registers.
 */
package net.lanraria.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class ModKeyMappings {

    /**
     * Defaults to T and is active only while a GUI screen is open.
     */
    public static final KeyMapping PING_ITEM = new KeyMapping(
        "key.lanraria.ping_item",
        KeyConflictContext.GUI,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_T,
        "key.categories.lanraria"
    );
}
