/*
 * Tints the sky crimson during a blood moon by intercepting renderSky's texture binds and colour
 * calls, and by wrapping cloud rendering. The texture redirect notices when a sun or moon texture
 * is bound and sets a shared flag. The colour redirect then uses that flag to force the crimson
 * tint onto that quad, while pushing other sky colours toward red. The flag is cleared, and the
 * shader colour reset to white, when a different texture is bound or when renderSky returns.
 */
package net.lanraria.skins.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.client.BloodmoonClientState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public class LevelRendererMixin {

    /**
     * This static flag is shared by both redirects and the cleanup hook. It is true only between
     * binding a sun or moon texture and the next other bind, or the end of renderSky.
     */
    @Unique
    private static boolean lanraria$celestialTintActive = false;

    @Redirect(
        method = "renderSky",
        at = @At(
            value = "INVOKE",
            target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderTexture(ILnet/minecraft/resources/ResourceLocation;)V"
        )
    )
    private void lanraria$bloodmoonTrackMoonTexture(int slot, ResourceLocation texture) {
        boolean applyBloodmoon = BloodmoonClientState.shouldApplyMoonTint();
        String texturePath = texture.getPath();
        // Matched by substring, so any texture path containing moon_phases or sun counts as
        // celestial.
        boolean isSunOrMoonTexture = texturePath.contains("moon_phases") || texturePath.contains("sun");

        if (applyBloodmoon && isSunOrMoonTexture) {
            lanraria$celestialTintActive = true;
            RenderSystem.setShaderColor(1.0F, 0.22F, 0.22F, 1.0F);
        } else if (lanraria$celestialTintActive) {
            lanraria$celestialTintActive = false;
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }

        // The original bind always happens, after any colour change above.
        RenderSystem.setShaderTexture(slot, texture);
    }

    @Redirect(
        method = "renderSky",
        at = @At(
            value = "INVOKE",
            target = "Lcom/mojang/blaze3d/systems/RenderSystem;setShaderColor(FFFF)V"
        )
    )
    private void lanraria$bloodmoonTintOnlyMoon(float red, float green, float blue, float alpha) {
        // Outside a blood moon every colour call passes through unchanged.
        if (!BloodmoonClientState.shouldApplyMoonTint()) {
            RenderSystem.setShaderColor(red, green, blue, alpha);
            return;
        }

        // Overrides whatever colour renderSky requests while the celestial flag is set, keeping
        // only the requested alpha.
        if (lanraria$celestialTintActive) {
            // Sun/moon texture quad: force crimson tint.
            RenderSystem.setShaderColor(1.0F, 0.22F, 0.22F, alpha);
            return;
        }

        // Other sky draws: shift toward red while keeping the original alpha.
        float tintedRed = Math.max(red, 0.68F);
        float tintedGreen = green * 0.42F;
        float tintedBlue = blue * 0.42F;
        RenderSystem.setShaderColor(tintedRed, tintedGreen, tintedBlue, alpha);
    }

    /**
     * require = 0 allows this injection to match no target without failing to load.
     */
    @Inject(method = "renderClouds", at = @At("HEAD"), require = 0)
    private void lanraria$bloodmoonCloudTintStart(CallbackInfo ci) {
        if (!BloodmoonClientState.shouldApplyMoonTint()) {
            return;
        }
        // Dark red clouds: keep warm tint (r > g,b) while still reading darker than daytime.
        RenderSystem.setShaderColor(1.0F, 0.60F, 0.60F, 1.0F);
    }

    @Inject(method = "renderClouds", at = @At("RETURN"), require = 0)
    private void lanraria$bloodmoonCloudTintEnd(CallbackInfo ci) {
        // Resets to white on every return, blood moon or not, so the cloud tint does not carry
        // into later draws.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }

    @Inject(method = "renderSky", at = @At("RETURN"))
    private void lanraria$bloodmoonMoonTintCleanup(CallbackInfo ci) {
        // Catches the case where the last bind in renderSky was celestial, so the tint does not
        // carry past the sky.
        if (lanraria$celestialTintActive) {
            lanraria$celestialTintActive = false;
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
