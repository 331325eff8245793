/*
 * Lists the kinds of custom item. CODEC reads and writes each constant by its lowercase name, so
 * changing a string stops data saved under the old name from loading.
 */
package net.lanraria.customitem;

import com.mojang.serialization.Codec;

import net.minecraft.util.StringRepresentable;

public enum CustomItemProfile implements StringRepresentable {
	BATTERY("battery"),
	FOOD("food"),
	DRINK("drink"),
	CONSUMABLE("consumable"),
	TOOL("tool"),
	FUEL("fuel");

	public static final Codec<CustomItemProfile> CODEC = StringRepresentable.fromEnum(CustomItemProfile::values);

	private final String name;

	CustomItemProfile(String name) {
		this.name = name;
	}

	@Override
	public String getSerializedName() {
		return name;
	}
}
