/*
 * Defines a small NeoForge config spec, under its own section, for an Iron's Spells Root duration
 * override: an on/off switch and the seconds added per spell level.
 */
package net.lanraria.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class IronsConfig {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_ROOT_DURATION_OVERRIDE;
    public static final ModConfigSpec.DoubleValue ROOT_DURATION_SECONDS_PER_LEVEL;

    static {
        BUILDER.push("Lanraria Iron's Spells Compat");

        ENABLE_ROOT_DURATION_OVERRIDE = BUILDER
                .comment("Ativa ou desativa o override customizado da duracao do spell Root do Iron's Spells")
                .define("enableRootDurationOverride", true);
        // From 0 to 3600 seconds per level; at 2.5, the scaling the entry describes gives a level
        // 4 Root 10 seconds.
        ROOT_DURATION_SECONDS_PER_LEVEL = BUILDER
                .comment("Quantidade de segundos adicionada por nivel do Root quando o override customizado estiver ativo. Ex: 1.0 = level 1: 1s, level 5: 5s, level 10: 10s")
                .defineInRange("rootDurationSecondsPerLevel", 1.0D, 0.0D, 3600.0D);

        BUILDER.pop();

        SPEC = BUILDER.build();
    }

    /**
     * Private constructor; the class exists only for its static config members.
     */
    private IronsConfig() {
    }
}
