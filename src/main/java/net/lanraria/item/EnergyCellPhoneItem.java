/*
 * Cell phone item that stores up to 400,000 FE in a data component and shows the charge both as an
 * item bar and as a tooltip line. New stacks start with the component set to 0. Every reading goes
 * through getEnergy, so the bar width and the tooltip text always agree on the clamped value.
 */
package net.lanraria.item;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.lanraria.init.LanrariaModDataComponents;

public class EnergyCellPhoneItem extends Item {
    public static final int ENERGY_CAPACITY = 400_000;

    public EnergyCellPhoneItem() {
        super(new Item.Properties()
                .stacksTo(1)
                .rarity(Rarity.COMMON)
                .component(LanrariaModDataComponents.CELL_PHONE_ENERGY, 0));
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return true;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // Scales the energy onto the 0 to 13 bar range and rounds it. For example, 100,000 FE
        // gives round(13 × 0.25) = round(3.25) = 3.
        return Math.round(13.0F * getEnergy(stack) / (float) ENERGY_CAPACITY);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return 0x31D6FF;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip,
            TooltipFlag flag) {
        tooltip.add(Component.translatable("item.lanraria.cell_phone.energy")
                .withStyle(ChatFormatting.GRAY)
                .append(Component.literal(formatEnergyPair(getEnergy(stack), ENERGY_CAPACITY))
                        .withStyle(ChatFormatting.DARK_GRAY)));
    }

    private static int getEnergy(ItemStack stack) {
        // Clamping keeps both the bar and the tooltip inside their range. A stack without the
        // component reads 0, a stored 500,000 reads 400,000, and a negative value reads 0.
        return Math.max(0, Math.min(stack.getOrDefault(LanrariaModDataComponents.CELL_PHONE_ENERGY.get(), 0),
                ENERGY_CAPACITY));
    }

    private static String formatEnergyPair(int energy, int capacity) {
        final double divider;
        final String suffix;

        // The unit is picked from the capacity, not the energy, so both numbers share one suffix.
        // A capacity of 400,000 selects kFE, so 150,000 FE shows as 150/400kFE.
        if (capacity >= 1_000_000_000) {
            divider = 1_000_000_000.0;
            suffix = "GFE";
        } else if (capacity >= 1_000_000) {
            divider = 1_000_000.0;
            suffix = "MFE";
        } else if (capacity >= 1_000) {
            divider = 1_000.0;
            suffix = "kFE";
        } else {
            divider = 1.0;
            suffix = "FE";
        }

        return formatEnergyNumber(energy / divider) + "/" + formatEnergyNumber(capacity / divider) + suffix;
    }

    private static String formatEnergyNumber(double value) {
        // Whole values print without a decimal point. Others get one decimal place, formatted with
        // Locale.ROOT so the separator is always a dot: 12,500 FE over kFE prints as 12.5.
        if (value == Math.rint(value)) {
            return Long.toString(Math.round(value));
        }
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
