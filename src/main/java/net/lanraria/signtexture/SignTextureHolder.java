/*
 * Lets a block entity hold an optional remote sign texture and an optional preserved name, each
 * with get, set and clear.
 */
package net.lanraria.signtexture;

import java.util.Optional;

import net.minecraft.network.chat.Component;

public interface SignTextureHolder {
    Optional<SignTextureDescriptor> lanraria$getSignTexture();

    void lanraria$setSignTexture(SignTextureDescriptor descriptor);

    void lanraria$clearSignTexture();

    Optional<Component> lanraria$getPreservedName();

    void lanraria$setPreservedName(Component name);

    void lanraria$clearPreservedName();
}
