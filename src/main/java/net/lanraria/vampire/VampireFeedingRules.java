/*
 * Decides which items can feed a vampire. getSatiationProfile classifies a stack first by a blood
 * item's source and otherwise by two item tags, with player-only winning. canSatiateVampire then
 * always allows player-only items, and allows any-blood items unless the level's bloodmoon data
 * limits satiation to player blood. Raw blood nutrition and saturation come from config and are
 * clamped at zero.
 */
package net.lanraria.vampire;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.lanraria.config.GeneralConfig;
import net.lanraria.item.SangueItem;
import net.lanraria.world.saveddata.BloodmoonData;

public final class VampireFeedingRules {
    private static final TagKey<Item> VAMPIRE_ANY_BLOOD_FOODS = TagKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("lanraria", "vampire_any_blood_foods"));
    private static final TagKey<Item> VAMPIRE_PLAYER_ONLY_FOODS = TagKey.create(
            Registries.ITEM,
            ResourceLocation.fromNamespaceAndPath("lanraria", "vampire_player_only_foods"));

    private VampireFeedingRules() {
    }

    public static boolean isVampire(Player player) {
        return player != null && player.getTags().contains("vampiro");
    }

    public static boolean isVampireConsumable(ItemStack stack) {
        return getSatiationProfile(stack) != SatiationProfile.NONE;
    }

    public static int getRawBloodNutrition() {
        // A negative config value yields 0 nutrition.
        return Math.max(0, GeneralConfig.VAMPIRE_BLOOD_NUTRITION.get());
    }

    public static float getRawBloodSaturationModifier() {
        return Math.max(0.0F, GeneralConfig.VAMPIRE_BLOOD_SATURATION_MODIFIER.get().floatValue());
    }

    public static boolean canSatiateVampire(ItemStack stack, ServerLevel level) {
        SatiationProfile profile = getSatiationProfile(stack);
        if (profile == SatiationProfile.NONE) {
            return false;
        }
        if (profile == SatiationProfile.PLAYER_ONLY) {
            return true;
        }
        // A null level skips the bloodmoon check, so any-blood items still satiate.
        return level == null || !BloodmoonData.get(level).isPlayerBloodOnlySatiation();
    }

    public static SatiationProfile getSatiationProfile(ItemStack stack) {
        if (stack == null || stack.isEmpty()) {
            return SatiationProfile.NONE;
        }

        // Blood items are judged by their source alone and tags are never consulted; any source
        // other than PLAYER maps to ANY_BLOOD.
        if (SangueItem.isBloodItem(stack)) {
            return SangueItem.getBloodSourceType(stack) == SangueItem.BloodSourceType.PLAYER
                    ? SatiationProfile.PLAYER_ONLY
                    : SatiationProfile.ANY_BLOOD;
        }

        // This is checked before the any-blood tag, so an item in both tags counts as player-only.
        if (stack.is(VAMPIRE_PLAYER_ONLY_FOODS)) {
            return SatiationProfile.PLAYER_ONLY;
        }
        if (stack.is(VAMPIRE_ANY_BLOOD_FOODS)) {
            return SatiationProfile.ANY_BLOOD;
        }
        return SatiationProfile.NONE;
    }

    /**
     * NONE means a vampire cannot consume the item; the other two values are the feedable kinds
     * that canSatiateVampire tells apart.
     */
    public enum SatiationProfile {
        NONE,
        ANY_BLOOD,
        PLAYER_ONLY
    }
}
