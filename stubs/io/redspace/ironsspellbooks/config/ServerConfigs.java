// Stand-in for Iron's Spells' ServerConfigs (not the real class): the server options the mod reads, at their defaults.
package io.redspace.ironsspellbooks.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ServerConfigs {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec.BooleanValue SPELL_GREIFING = BUILDER.define("spellGreifing", false);
    public static final ModConfigSpec SPEC = BUILDER.build();
}
