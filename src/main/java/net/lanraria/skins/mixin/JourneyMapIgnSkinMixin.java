/*
 * Replaces JourneyMap's player face icon with one cut from this mod's custom skin whenever such a
 * skin is registered for the player. It looks up the skin location and fetches the loaded texture.
 * If that texture is an HD downloading texture, it claims the full skin image, scales the face and
 * hat regions down to a 24-pixel icon, and returns that icon as a new dynamic texture. In every
 * other case no return value is set, and JourneyMap builds its icon as usual.
 */
package net.lanraria.skins.mixin;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.NativeImage;

import journeymap.client.texture.IgnSkin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.skins.client.ClientSkinManager;
import net.lanraria.skins.client.HDDownloadingTexture;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(value = IgnSkin.class, remap = false)
public class JourneyMapIgnSkinMixin {

    @Inject(
        method = "getSkin(Lcom/mojang/authlib/GameProfile;)Lnet/minecraft/client/renderer/texture/DynamicTexture;",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void getSkin(GameProfile profile, CallbackInfoReturnable<DynamicTexture> cir) {
        // A null profile or id falls back to JourneyMap's own lookup.
        if (profile == null || profile.getId() == null) return;

        ResourceLocation customSkinLoc = ClientSkinManager.getSkinLocationForPlayer(profile.getId());

        if (customSkinLoc != null) {
            TextureManager textureManager = Minecraft.getInstance().getTextureManager();
            AbstractTexture texture = textureManager.getTexture(customSkinLoc);

            if (texture instanceof HDDownloadingTexture hdTexture) {
                // A null claim also falls back to JourneyMap. A non-null image is owned here and
                // is closed in the finally block, even if sampling throws.
                NativeImage originalImage = hdTexture.claimSkinImage();
                if (originalImage != null) {
                    try {
                        // Resolution scale relative to a 64-pixel-wide skin
                        int width = originalImage.getWidth();
                        // Integer division: a 64-wide skin gives a scale of 1, and a 128-wide skin
                        // gives 2, so all source offsets below double.
                        int scale = width / 64;
                        
                        int targetSize = 24;
                        NativeImage faceIcon = new NativeImage(targetSize, targetSize, true);
                        
                        // Source coordinates (relative to a 64-pixel-wide base)
                        int faceX = 8 * scale;
                        int faceY = 8 * scale;
                        int faceSize = 8 * scale;
                        
                        int hatX = 40 * scale;
                        int hatY = 8 * scale;
                        int hatSize = 8 * scale;

                        for (int x = 0; x < targetSize; x++) {
                            for (int y = 0; y < targetSize; y++) {
                                // Sample base face with scaling
                                int srcX = x * faceSize / targetSize;
                                int srcY = y * faceSize / targetSize;
                                int pixel = originalImage.getPixelRGBA(faceX + srcX, faceY + srcY);
                                faceIcon.setPixelRGBA(x, y, pixel);

                                // Overlay hat pixels if valid
                                if (originalImage.format().hasAlpha()) {
                                    int hatPixel = originalImage.getPixelRGBA(hatX + srcX, hatY + srcY);
                                    // The top byte of the pixel int holds alpha. Fully transparent
                                    // hat pixels are skipped, and all others are blended over the
                                    // face pixel.
                                    if (((hatPixel >> 24) & 0xFF) > 0) {
                                        faceIcon.blendPixel(x, y, hatPixel);
                                    }
                                }
                            }
                        }
                        
                        // faceIcon is handed to the new texture and is not closed here; only the
                        // full skin image is released.
                        cir.setReturnValue(new DynamicTexture(faceIcon));
                    } finally {
                        // Release the full skin memory after we extracted the small icon
                        originalImage.close();
                    }
                }
            }
        }
    }
}
