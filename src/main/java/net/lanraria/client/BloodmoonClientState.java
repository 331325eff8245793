/*
 * Client-side switch and checks for the bloodmoon visuals. A static flag turns the feature on or
 * off, and the night window is read from the client level's day time. The screen effect also needs
 * the local player to see the sky, while the moon tint needs only the night check.
 */
package net.lanraria.client;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

public final class BloodmoonClientState {
    /**
     * Shared static flag, false until setEnabled is called, so no visuals apply before then.
     */
    private static boolean enabled = false;

    private BloodmoonClientState() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isBloodmoonNightActive() {
        Minecraft mc = Minecraft.getInstance();
        if (!enabled || mc.level == null) {
            return false;
        }

        // Day time 36500 gives 36500 % 24000 = 12500, which falls in the inclusive window 12000 to
        // 23000 and so counts as active. A negative day time gives a negative remainder and so
        // false.
        long timeOfDay = mc.level.getDayTime() % 24000L;
        return timeOfDay >= 12000L && timeOfDay <= 23000L;
    }

    public static boolean isPlayerExposedToSkyStrict() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null) {
            return false;
        }

        // Dimensions without skylight never count as exposed, whatever canSeeSky would say.
        if (!mc.level.dimensionType().hasSkyLight()) {
            return false;
        }

        BlockPos feetPos = mc.player.blockPosition();
        BlockPos eyePos = BlockPos.containing(mc.player.getEyePosition());
        // Either the eye block or the feet block seeing the sky is enough.
        return mc.level.canSeeSky(eyePos) || mc.level.canSeeSky(feetPos);
    }

    public static boolean shouldApplyScreenEffects() {
        return isBloodmoonNightActive() && isPlayerExposedToSkyStrict();
    }

    /**
     * Unlike the screen effects, the moon tint ignores whether the player is under cover.
     */
    public static boolean shouldApplyMoonTint() {
        return isBloodmoonNightActive();
    }

    public static boolean shouldApplyVisuals() {
        return shouldApplyScreenEffects();
    }
}
