/*
 * Defines a drinkable food item that only players VampireFeedingRules recognises as vampires may
 * consume. Its nutrition and saturation are read from GeneralConfig each time food properties are
 * built. Each stack can record where its blood came from: a source type and an optional label kept
 * in custom data, with the label also shown as lore. createBloodStack builds such a stack, and the
 * static getters read it back. For stacks that lack this data or are not this item, the getters
 * fall back to UNKNOWN or an empty label.
 */
package net.lanraria.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.lanraria.config.GeneralConfig;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.vampire.VampireFeedingRules;

public class SangueItem extends Item {
    /**
     * Custom-data keys for the source type, stored by its serialized name, and for the optional
     * source label.
     */
    private static final String BLOOD_SOURCE_TYPE_TAG = "BloodSourceType";
    private static final String BLOOD_SOURCE_LABEL_TAG = "BloodSourceLabel";
    /**
     * Fallbacks used while the config cannot be read; configured values replace them, clamped at
     * zero.
     */
    private static final int DEFAULT_BLOOD_NUTRITION = 4;
    private static final float DEFAULT_BLOOD_SATURATION_MODIFIER = 0.30F;

    public SangueItem() {
        super(new Item.Properties()
                .stacksTo(64)
                .rarity(Rarity.COMMON)
                .food(createConfiguredFoodProperties()));
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);

        // Non-vampires are refused before drinking starts. Only the server sends the message, and
        // true shows it above the hotbar rather than in chat.
        if (!VampireFeedingRules.isVampire(player)) {
            if (!level.isClientSide()) {
                player.displayClientMessage(
                        Component.translatable(
                                "lanraria.vampire_blood.only_vampire",
                                Component.translatable("lanraria.prefix")
                        ),
                        true
                );
            }
            return InteractionResultHolder.fail(stack);
        }

        return super.use(level, player, usedHand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        // Checked again when drinking completes: a non-vampire player gets the stack back
        // unchanged. Entities that are not players skip this check.
        if (livingEntity instanceof Player player && !VampireFeedingRules.isVampire(player)) {
            return stack;
        }
        return super.finishUsingItem(stack, level, livingEntity);
    }

    /**
     * Rebuilds the properties on each call so current config values apply; the stack and entity
     * are not consulted.
     */
    @Override
    @Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return createConfiguredFoodProperties();
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
        // The tooltip uses the values configured now, not those fixed when the item was
        // constructed.
        VampireFoodTooltipHelper.appendTooltip(tooltipComponents, createConfiguredFoodProperties());
    }

    /**
     * Negative config values are raised to zero, so a nutrition of -2 becomes 0. alwaysEdible lets
     * the item be drunk even at full hunger.
     */
    private static FoodProperties createConfiguredFoodProperties() {
        int nutrition = DEFAULT_BLOOD_NUTRITION;
        float saturationModifier = DEFAULT_BLOOD_SATURATION_MODIFIER;

        // If the first get throws, both defaults stay. If only the second throws, nutrition keeps
        // its configured value and saturation stays at 0.30.
        try {
            nutrition = Math.max(0, GeneralConfig.VAMPIRE_BLOOD_NUTRITION.get());
            saturationModifier = Math.max(0.0F, GeneralConfig.VAMPIRE_BLOOD_SATURATION_MODIFIER.get().floatValue());
        } catch (IllegalStateException ignored) {
            // Config ainda nao carregada durante bootstrap inicial.
        }

        return new FoodProperties.Builder()
                .nutrition(nutrition)
                .saturationModifier(saturationModifier)
                .alwaysEdible()
                .build();
    }

    public static ItemStack createBloodStack(BloodSourceType sourceType, String bloodSourceLabel) {
        // Creates a one-item stack of the registered item and records the source on it.
        ItemStack stack = new ItemStack((ItemLike) LanrariaModItems.SANGUE.get());
        setBloodSource(stack, sourceType, bloodSourceLabel);
        return stack;
    }

    /**
     * Null, empty and other items all count as not blood; the getters and setBloodSource use this
     * to ignore them.
     */
    public static boolean isBloodItem(ItemStack stack) {
        return stack != null && !stack.isEmpty() && stack.getItem() instanceof SangueItem;
    }

    /**
     * Missing custom data, a missing type key or an unrecognised name all give UNKNOWN.
     */
    public static BloodSourceType getBloodSourceType(ItemStack stack) {
        if (!isBloodItem(stack)) {
            return BloodSourceType.UNKNOWN;
        }

        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return BloodSourceType.UNKNOWN;
        }

        CompoundTag tag = customData.copyTag();
        if (!tag.contains(BLOOD_SOURCE_TYPE_TAG)) {
            return BloodSourceType.UNKNOWN;
        }

        return BloodSourceType.fromSerializedName(tag.getString(BLOOD_SOURCE_TYPE_TAG));
    }

    /**
     * Returns an empty string when the stack is not blood, has no custom data, or lacks the label
     * key, since getString yields an empty string for an absent key.
     */
    public static String getBloodSourceLabel(ItemStack stack) {
        if (!isBloodItem(stack)) {
            return "";
        }

        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) {
            return "";
        }

        CompoundTag tag = customData.copyTag();
        return tag.getString(BLOOD_SOURCE_LABEL_TAG);
    }

    /**
     * Copies existing custom data so other keys survive, and always writes the type. A null or
     * blank label neither writes the label key nor replaces the lore, so an earlier label and lore
     * remain on the stack.
     */
    public static void setBloodSource(ItemStack stack, BloodSourceType sourceType, String bloodSourceLabel) {
        if (!isBloodItem(stack)) {
            return;
        }

        CustomData currentData = stack.get(DataComponents.CUSTOM_DATA);
        CompoundTag tag = currentData != null ? currentData.copyTag() : new CompoundTag();
        tag.putString(BLOOD_SOURCE_TYPE_TAG, sourceType.serializedName);
        if (bloodSourceLabel != null && !bloodSourceLabel.isBlank()) {
            tag.putString(BLOOD_SOURCE_LABEL_TAG, bloodSourceLabel);
        }

        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

        if (bloodSourceLabel != null && !bloodSourceLabel.isBlank()) {
            stack.set(DataComponents.LORE, createLore(bloodSourceLabel));
        }
    }

    /**
     * Builds one lore line with the prefix in dark red and the label in red. withItalic(false) is
     * needed because lore is otherwise drawn in italics.
     */
    private static ItemLore createLore(String bloodSourceLabel) {
        return new ItemLore(List.of(
                Component.literal("Vitima: ")
                        .withStyle(Style.EMPTY.withColor(ChatFormatting.DARK_RED).withItalic(false))
                        .append(Component.literal(bloodSourceLabel)
                                .withStyle(Style.EMPTY.withColor(ChatFormatting.RED).withItalic(false)))
        ));
    }

    /**
     * Each serialized name equals its constant's name; UNKNOWN also serves as the result for
     * anything unreadable.
     */
    public enum BloodSourceType {
        PLAYER("PLAYER"),
        ANIMAL("ANIMAL"),
        UNKNOWN("UNKNOWN");

        private final String serializedName;

        BloodSourceType(String serializedName) {
            this.serializedName = serializedName;
        }

        /**
         * Matching ignores case, so "player" reads as PLAYER; null or unmatched names fall back to
         * UNKNOWN.
         */
        public static BloodSourceType fromSerializedName(String serializedName) {
            for (BloodSourceType value : values()) {
                if (value.serializedName.equalsIgnoreCase(serializedName)) {
                    return value;
                }
            }
            return UNKNOWN;
        }
    }
}
