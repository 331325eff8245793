/*
 * Holds the record stored in the custom item data component, together with its codec. RAW_CODEC
 * maps the fields and fills defaults for the optional ones. CODEC runs validate on top of it, so
 * data must pass the version, id, URL and numeric checks. withAmount returns a copy with a new
 * charge, which the battery storage writes back to the stack.
 */
package net.lanraria.customitem;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.lanraria.signtexture.SignTextureDescriptor;

public record CustomItemData(
		int version,
		String id,
		String textureUrl,
		CustomItemProfile profile,
		int amount,
		int capacity,
		float strength
) {
	/**
	 * Only this version passes validate, and a missing version field decodes to it.
	 */
	public static final int CURRENT_VERSION = 1;
	public static final int MAX_ID_LENGTH = 64;

	/**
	 * id, texture_url and profile are required, while version, amount, capacity and strength
	 * default to 1, 0, 0 and 0.0.
	 */
	private static final Codec<CustomItemData> RAW_CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.INT.optionalFieldOf("version", CURRENT_VERSION).forGetter(CustomItemData::version),
			Codec.STRING.fieldOf("id").forGetter(CustomItemData::id),
			Codec.STRING.fieldOf("texture_url").forGetter(CustomItemData::textureUrl),
			CustomItemProfile.CODEC.fieldOf("profile").forGetter(CustomItemData::profile),
			Codec.INT.optionalFieldOf("amount", 0).forGetter(CustomItemData::amount),
			Codec.INT.optionalFieldOf("capacity", 0).forGetter(CustomItemData::capacity),
			Codec.FLOAT.optionalFieldOf("strength", 0.0f).forGetter(CustomItemData::strength)
	).apply(instance, CustomItemData::new));

	/**
	 * Any failing check in validate turns the codec result into a DataResult error.
	 */
	public static final Codec<CustomItemData> CODEC = RAW_CODEC.validate(CustomItemData::validate);

	/**
	 * For batteries the amount is clamped to 0..capacity: with capacity 100, 150 becomes 100 and
	 * -5 becomes 0. Other profiles keep the value unchanged, and all other fields are carried
	 * over.
	 */
	public CustomItemData withAmount(int amount) {
		int bounded = profile == CustomItemProfile.BATTERY
				? Math.max(0, Math.min(amount, capacity))
				: amount;
		return new CustomItemData(version, id, textureUrl, profile, bounded, capacity, strength);
	}

	private static DataResult<CustomItemData> validate(CustomItemData data) {
		if (data.version != CURRENT_VERSION) {
			return DataResult.error(() -> "Versao de custom item nao suportada: " + data.version);
		}
		// The id must be 1 to 64 characters of lowercase letters, digits, underscore, dot or
		// hyphen. For example, "iron_sword.v2" passes and "Iron" fails on the uppercase letter.
		if (data.id == null
				|| data.id.isBlank()
				|| data.id.length() > MAX_ID_LENGTH
				|| !data.id.matches("[a-z0-9_.-]+")) {
			return DataResult.error(() -> "ID logico de custom item invalido");
		}
		if (!SignTextureDescriptor.isStructurallyValidUrl(data.textureUrl)) {
			return DataResult.error(() -> "URL de textura do custom item invalida");
		}
		// amount and capacity must each lie in 0..1,000,000, and strength in 0..100. The isFinite
		// check rejects NaN, which would otherwise pass both comparisons.
		if (data.amount < 0
				|| data.amount > 1_000_000
				|| data.capacity < 0
				|| data.capacity > 1_000_000
				|| !Float.isFinite(data.strength)
				|| data.strength < 0.0f
				|| data.strength > 100.0f) {
			return DataResult.error(() -> "Parametros numericos do custom item invalidos");
		}
		// The amount-over-capacity check applies only to the BATTERY profile.
		if (data.profile == CustomItemProfile.BATTERY && data.amount > data.capacity) {
			return DataResult.error(() -> "Carga da bateria excede a capacidade");
		}
		return DataResult.success(data);
	}
}
