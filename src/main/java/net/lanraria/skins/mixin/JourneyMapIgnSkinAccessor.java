/*
 * Exposes JourneyMap's static map of player face textures, keyed by UUID, so other code can read
 * or change its entries.
 */
package net.lanraria.skins.mixin;

import java.util.Map;
import java.util.UUID;

import journeymap.client.texture.IgnSkin;

import net.minecraft.client.renderer.texture.DynamicTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

@Pseudo
@Mixin(value = IgnSkin.class, remap = false)
public interface JourneyMapIgnSkinAccessor {
    @Accessor("faceImageCache")
    static Map<UUID, DynamicTexture> getFaceImageCache() {
        // Mixin replaces this body with the field read, so the error is reached only if the
        // accessor was not applied.
        throw new AssertionError();
    }
}
