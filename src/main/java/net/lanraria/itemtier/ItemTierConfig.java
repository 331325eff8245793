/*
 * Defines the server config list of default item tiers and keeps a parsed, immutable copy of it in
 * a cache. parseEntry checks entries both when the config spec validates the list and when the
 * cache is rebuilt. The cache fills lazily on first read and is rebuilt on every load or reload of
 * this spec. After a rebuild, ItemTierService.syncAll is queued on the server thread if a server
 * with an overworld is running.
 */
package net.lanraria.itemtier;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.MOD)
public final class ItemTierConfig {
	/**
	 * Inclusive tier bounds, shared with the command's tier argument.
	 */
	public static final int MIN_TIER = 1;
	public static final int MAX_TIER = 1000;
	public static final ModConfigSpec SPEC;

	private static final ModConfigSpec.ConfigValue<List<? extends String>> ITEM_TIERS;

	/**
	 * Written before cacheInitialized in refreshCache, so any reader that sees the flag set also
	 * sees the new map.
	 */
	private static volatile Map<ResourceLocation, Integer> configuredTiers = Map.of();
	private static volatile boolean cacheInitialized;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

		builder.push("Item Tiers");
		ITEM_TIERS = builder
				.comment(
						"Tiers padrao definidos pelo servidor.",
						"Formato: mod:item=tier. Exemplo: minecraft:diamond_sword=2.",
						"Comandos criam overrides persistentes com prioridade sobre esta lista.")
				.defineListAllowEmpty("tiers", List.of(), () -> "[]", ItemTierConfig::isValidEntry);
		builder.pop();

		SPEC = builder.build();
	}

	private ItemTierConfig() {
	}

	public static void register(ModContainer modContainer) {
		modContainer.registerConfig(ModConfig.Type.SERVER, SPEC, "lanraria/item-tiers.toml");
	}

	public static Map<ResourceLocation, Integer> getConfiguredTiers() {
		// Covers reads that come before any config event. Concurrent first callers may both
		// rebuild, which is harmless because refreshCache is synchronized and yields the same map.
		if (!cacheInitialized) {
			refreshCache();
		}

		return configuredTiers;
	}

	@SubscribeEvent
	public static void onConfigLoading(ModConfigEvent.Loading event) {
		refreshIfItemTierConfig(event.getConfig());
	}

	@SubscribeEvent
	public static void onConfigReloading(ModConfigEvent.Reloading event) {
		refreshIfItemTierConfig(event.getConfig());
	}

	private static void refreshIfItemTierConfig(ModConfig config) {
		// Events for other config specs are ignored by identity comparison.
		if (config.getSpec() != SPEC) {
			return;
		}

		refreshCache();
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server != null && server.overworld() != null) {
			server.execute(() -> ItemTierService.syncAll(server));
		}
	}

	private static synchronized void refreshCache() {
		Map<ResourceLocation, Integer> parsed = new LinkedHashMap<>();
		// A later entry for the same item replaces the earlier tier.
		for (String rawEntry : ITEM_TIERS.get()) {
			ParsedEntry entry = parseEntry(rawEntry);
			if (entry != null) {
				parsed.put(entry.itemId(), entry.tier());
			}
		}

		// Map.copyOf yields an unmodifiable map, so callers of getConfiguredTiers cannot alter the
		// cache.
		configuredTiers = Map.copyOf(parsed);
		cacheInitialized = true;
	}

	private static boolean isValidEntry(Object value) {
		return value instanceof String rawEntry && parseEntry(rawEntry) != null;
	}

	/**
	 * Splits at the last '=': "minecraft:diamond_sword=2" gives that id with tier 2, and spaces
	 * around either side are trimmed. A missing '=', or one at the start or end, an unparsable id,
	 * a non-integer tier, or a tier outside 1 to 1000 each give null.
	 */
	private static ParsedEntry parseEntry(String rawEntry) {
		if (rawEntry == null) {
			return null;
		}

		int separator = rawEntry.lastIndexOf('=');
		if (separator <= 0 || separator >= rawEntry.length() - 1) {
			return null;
		}

		ResourceLocation itemId = ResourceLocation.tryParse(rawEntry.substring(0, separator).trim());
		if (itemId == null) {
			return null;
		}

		try {
			int tier = Integer.parseInt(rawEntry.substring(separator + 1).trim());
			if (tier < MIN_TIER || tier > MAX_TIER) {
				return null;
			}

			return new ParsedEntry(itemId, tier);
		} catch (NumberFormatException ignored) {
			return null;
		}
	}

	private record ParsedEntry(ResourceLocation itemId, int tier) {
	}
}
