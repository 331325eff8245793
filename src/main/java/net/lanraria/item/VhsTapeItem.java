/*
 * VHS tape item whose colour is stored as a dye name in the stack's custom data. createTape writes
 * the colour and getColor reads it back, falling back to red.
 */
package net.lanraria.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.lanraria.init.LanrariaModItems;

public class VhsTapeItem extends Item {
	private static final String COLOR_TAG = "color";
	private static final DyeColor DEFAULT_COLOR = DyeColor.RED;

	public VhsTapeItem() {
		super(new Item.Properties().stacksTo(16).rarity(Rarity.COMMON));
	}

	// Fita VHS com a cor guardada no item
	public static ItemStack createTape(DyeColor color) {
		ItemStack stack = new ItemStack(LanrariaModItems.VHS_TAPE.get());
		// Stores the dye's serialized name, such as "red".
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString(COLOR_TAG, color.getSerializedName()));
		return stack;
	}

	public DyeColor getColor(ItemStack stack) {
		CustomData data = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
		// When no colour is stored, or the stored name is not a dye, byName returns DEFAULT_COLOR.
		return DyeColor.byName(data.copyTag().getString(COLOR_TAG), DEFAULT_COLOR);
	}
}
