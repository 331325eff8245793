/*
 * Builds one NeoForge config spec in the static initializer, with all remote-image settings under
 * a single "Remote Images" section. Other code reads the settings through the public value
 * handles. Each numeric handle has a default and inclusive bounds that the spec checks.
 */
package net.lanraria.config;

import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class RemoteImageConfig {
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.BooleanValue ENABLED;
	public static final ModConfigSpec.ConfigValue<List<? extends String>> ALLOWED_HOSTS;
	public static final ModConfigSpec.IntValue MAX_DOWNLOAD_BYTES;
	public static final ModConfigSpec.IntValue MAX_WIDTH;
	public static final ModConfigSpec.IntValue MAX_HEIGHT;
	public static final ModConfigSpec.IntValue MAX_MEMORY_TEXTURES;
	public static final ModConfigSpec.IntValue MAX_GPU_MEBIBYTES;
	public static final ModConfigSpec.IntValue PREFETCH_DISTANCE;
	public static final ModConfigSpec.IntValue RENDER_DISTANCE;

	static {
		var builder = new ModConfigSpec.Builder();

		// The push/pop pair puts every entry defined between them into one section, and pop must
		// run before build.
		builder.push("Remote Images");
		ENABLED = builder
				.comment("Permite baixar imagens HTTPS para placas e pinturas")
				.define("enabled", true);
		// An empty list is accepted, and the validator rejects any element that is not a String.
		ALLOWED_HOSTS = builder
				.comment("Hosts HTTPS permitidos. Lista vazia aceita qualquer host publico; IPs locais e privados continuam bloqueados")
				.defineListAllowEmpty("allowedHosts", List.of(), value -> value instanceof String);
		// The default is 4 * 1024 * 1024 = 4,194,304 bytes, and the accepted range runs from 64
		// KiB to 32 MiB.
		MAX_DOWNLOAD_BYTES = builder
				.comment("Tamanho maximo de cada imagem baixada")
				.defineInRange("maxDownloadBytes", 4 * 1024 * 1024, 64 * 1024, 32 * 1024 * 1024);
		// Width and height each default to 1024, and values outside 16 to 4096 fail the spec's
		// range check.
		MAX_WIDTH = builder.defineInRange("maxWidth", 1024, 16, 4096);
		MAX_HEIGHT = builder.defineInRange("maxHeight", 1024, 16, 4096);
		MAX_MEMORY_TEXTURES = builder.defineInRange("maxMemoryTextures", 128, 8, 1024);
		MAX_GPU_MEBIBYTES = builder.defineInRange("maxGpuMebibytes", 64, 8, 1024);
		PREFETCH_DISTANCE = builder.defineInRange("prefetchDistance", 48, 8, 256);
		RENDER_DISTANCE = builder.defineInRange("renderDistance", 64, 8, 512);
		builder.pop();

		// SPEC is built last, so it includes every value defined above.
		SPEC = builder.build();
	}

	/**
	 * Only static members exist, so the class is never instantiated.
	 */
	private RemoteImageConfig() {}
}
