/*
 * Adds two tooltip lines for vampire food: a dark red header and a gray stats line with nutrition
 * and saturation in red, saturation trimmed of needless decimals.
 */
package net.lanraria.item;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;

public final class VampireFoodTooltipHelper {
	private VampireFoodTooltipHelper() {
	}

	public static void appendTooltip(List<Component> tooltipComponents, FoodProperties foodProperties) {
		tooltipComponents.add(Component.translatable("tooltip.lanraria.vampire_food.header")
				.withStyle(ChatFormatting.DARK_RED));
		tooltipComponents.add(Component.translatable("tooltip.lanraria.vampire_food.stats",
						Component.literal(String.valueOf(foodProperties.nutrition())).withStyle(ChatFormatting.RED),
						Component.literal(formatValue(foodProperties.saturation())).withStyle(ChatFormatting.RED))
				.withStyle(ChatFormatting.GRAY));
	}

	/**
	 * Rounds to two decimals with Locale.ROOT so the point is always '.', then strips trailing
	 * zeros and a bare trailing point: 0.60 gives "0.6", 2.00 gives "2", 0.00 gives "0".
	 */
	private static String formatValue(float value) {
		String formatted = String.format(Locale.ROOT, "%.2f", value);
		int end = formatted.length();
		while (end > 0 && formatted.charAt(end - 1) == '0') {
			end--;
		}
		if (end > 0 && formatted.charAt(end - 1) == '.') {
			end--;
		}
		return formatted.substring(0, end);
	}
}
