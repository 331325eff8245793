/*
 * Defines one NeoForge config spec for the mod's general settings: a logo toggle, a custom Ender
 * Pearl cooldown, vampire Bloodmoon buffs and bite stacking, nutrition and saturation for each
 * blood food, and Anemia penalties and hunger pulses. The static block opens a single named
 * section on the shared builder and defines every entry in order, each with its default and
 * allowed range. It then closes the section and builds SPEC last, so every value handle exists
 * before the spec is sealed. Other code reads the settings through the public handles with get(),
 * and the handles are fixed once the class has initialized.
 */
package net.lanraria.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class GeneralConfig {
    /**
     * Builder that the static block fills; SPEC is built from it only after every entry below has
     * been defined on it.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * Sealed spec holding every entry below; it is assigned at the very end of the static block,
     * which Java requires before class initialization completes.
     */
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue ENABLE_LOGO;
    /**
     * Whole ticks from 0 up to Integer.MAX_VALUE; the default of 20 is one second at 20 ticks per
     * second, and the entry text names 0 as the switch that turns the custom cooldown off.
     */
    public static final ModConfigSpec.IntValue ENDER_PEARL_COOLDOWN_TICKS;

    public static final ModConfigSpec.BooleanValue ENABLE_VAMPIRE_BLOODMOON_BUFFS;
    /**
     * Flat bonus from 0 to 100 with a default of 2.0, kept as a separate entry from the per-stack
     * bonus in VAMPIRE_BITE_DAMAGE_PER_STACK.
     */
    public static final ModConfigSpec.DoubleValue VAMPIRE_BITE_BLOODMOON_BONUS_DAMAGE;
    /**
     * Must be at least 1, so the decay step can never be a zero-tick interval; the default of 200
     * ticks is 10 seconds per stack.
     */
    public static final ModConfigSpec.IntValue VAMPIRE_BITE_STACK_DECAY_TICKS;
    /**
     * The two caps are independent entries: the accumulated count may run far past the effective
     * cap, with defaults of 1000 and 20. At the default decay of 200 ticks per stack, 1000 stacks
     * take 200000 ticks, about 2.8 hours, to drain if no new bite resets the timer.
     */
    public static final ModConfigSpec.IntValue VAMPIRE_BITE_MAX_STACKS;
    /**
     * Both caps have a floor of 1, so neither can be configured to zero.
     */
    public static final ModConfigSpec.IntValue VAMPIRE_BITE_EFFECTIVE_MAX_STACKS;
    /**
     * The four Bloodmoon buff values are fractions added on top, each from 0 to 10: 0.08 means
     * +8%, and the upper limit of 10 would mean +1000%.
     */
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOODMOON_SPEED_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOODMOON_ATTACK_DAMAGE_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOODMOON_MAX_HEALTH_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOODMOON_BLOOD_SPELL_POWER_MULTIPLIER;
    /**
     * Limited to 1 through 200 ticks; the default of 10 is half a second between updates, and 200
     * would be a 10-second delay.
     */
    public static final ModConfigSpec.IntValue VAMPIRE_UPDATE_INTERVAL_TICKS;
    /**
     * Doubles from 0 to 100 with a default of 0.5; the entry text says the count it multiplies
     * does not reset at multiples of 5.
     */
    public static final ModConfigSpec.DoubleValue VAMPIRE_BITE_DAMAGE_PER_STACK;
    /**
     * Each blood food from here on gets a nutrition and saturation pair: nutrition is a whole
     * number from 0 to 20, and the saturation modifier is a double from 0 to 20.
     */
    public static final ModConfigSpec.IntValue VAMPIRE_BLOOD_NUTRITION;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOOD_SATURATION_MODIFIER;
    public static final ModConfigSpec.IntValue VAMPIRE_BLOODSHAKE_NUTRITION;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOODSHAKE_SATURATION_MODIFIER;
    public static final ModConfigSpec.IntValue VAMPIRE_BLOOD_DONUT_NUTRITION;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOOD_DONUT_SATURATION_MODIFIER;
    public static final ModConfigSpec.IntValue VAMPIRE_BLOOD_GELATIN_NUTRITION;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOOD_GELATIN_SATURATION_MODIFIER;
    public static final ModConfigSpec.IntValue VAMPIRE_BLOOD_PANCAKE_NUTRITION;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOOD_PANCAKE_SATURATION_MODIFIER;
    public static final ModConfigSpec.IntValue VAMPIRE_BLOOD_POPSICLE_NUTRITION;
    public static final ModConfigSpec.DoubleValue VAMPIRE_BLOOD_POPSICLE_SATURATION_MODIFIER;
    public static final ModConfigSpec.IntValue VAMPIRE_SANGUIDIM_NUTRITION;
    public static final ModConfigSpec.DoubleValue VAMPIRE_SANGUIDIM_SATURATION_MODIFIER;
    /**
     * Whole ticks with a floor of 20; the default of 220 is 11 seconds.
     */
    public static final ModConfigSpec.IntValue ANEMIA_EFFECT_DURATION_TICKS;
    /**
     * The default of 60 ticks is 3 seconds; this entry and the base duration have separate ranges,
     * so each one is checked only against its own limits.
     */
    public static final ModConfigSpec.IntValue ANEMIA_EFFECT_MIN_DURATION_TICKS;
    public static final ModConfigSpec.DoubleValue ANEMIA_BLOODMOON_SPEED_MULTIPLIER_BASE;
    public static final ModConfigSpec.DoubleValue ANEMIA_BLOODMOON_ATTACK_DAMAGE_MULTIPLIER_BASE;
    public static final ModConfigSpec.DoubleValue ANEMIA_BLOODMOON_BLOOD_MAGIC_RESIST_MULTIPLIER_BASE;
    public static final ModConfigSpec.DoubleValue ANEMIA_NORMAL_SPEED_MULTIPLIER_BASE;
    public static final ModConfigSpec.DoubleValue ANEMIA_NORMAL_ATTACK_DAMAGE_MULTIPLIER_BASE;
    public static final ModConfigSpec.DoubleValue ANEMIA_NORMAL_BLOOD_MAGIC_RESIST_MULTIPLIER_BASE;
    /**
     * Saturation removed per pulse, as a double from 0 to 20 with a default of 0.5.
     */
    public static final ModConfigSpec.DoubleValue ANEMIA_HUNGER_SATURATION_LOSS_BASE;
    /**
     * The floor of 1 means a pulse that reaches the food level always removes at least one point.
     */
    public static final ModConfigSpec.IntValue ANEMIA_HUNGER_FOOD_LOSS_BASE;
    /**
     * Both pulse intervals have a floor of 5 ticks; the defaults are 60 ticks (3 seconds) during a
     * Bloodmoon and 80 ticks (4 seconds) outside it.
     */
    public static final ModConfigSpec.IntValue ANEMIA_HUNGER_INTERVAL_BLOODMOON_TICKS;
    public static final ModConfigSpec.IntValue ANEMIA_HUNGER_INTERVAL_NORMAL_TICKS;

    static {
        // Every key defined below sits under this one section name until the matching pop().
        BUILDER.push("Lanraria General Config");

        ENABLE_LOGO = BUILDER
                .comment("Ativa ou desativa a logo do servidor na tela dos jogadores")
                .define("enableLogo", true);
        // The lower bound of 0 is deliberate here, unlike most tick entries, because 0 is the off
        // value.
        ENDER_PEARL_COOLDOWN_TICKS = BUILDER
                .comment("Cooldown total da Ender Pearl vanilla em ticks (20 ticks = 1 segundo). Use 0 para desativar o cooldown customizado")
                .defineInRange("enderPearlCooldownTicks", 20, 0, Integer.MAX_VALUE);

        // A plain boolean with a default of true; the Bloodmoon buff values below are defined
        // whether or not it is on.
        ENABLE_VAMPIRE_BLOODMOON_BUFFS = BUILDER
                .comment("Ativa ou desativa os buffs de vampiro durante a Bloodmoon")
                .define("enableVampireBloodmoonBuffs", true);
        VAMPIRE_BITE_BLOODMOON_BONUS_DAMAGE = BUILDER
                .comment("Bonus de dano fixo aplicado na mordida de vampiro durante a Bloodmoon")
                .defineInRange("vampireBiteBloodmoonBonusDamage", 2.0D, 0.0D, 100.0D);
        VAMPIRE_BITE_STACK_DECAY_TICKS = BUILDER
                .comment("Tempo em ticks para remover 1 stack de mordida. A cada nova mordida o timer e resetado")
                .defineInRange("vampireBiteStackDecayTicks", 200, 1, Integer.MAX_VALUE);
        // This cap sets how long the debuff lasts, not how strong it is.
        VAMPIRE_BITE_MAX_STACKS = BUILDER
                .comment("Cap maximo de stacks acumulados da mordida de vampiro. Controla a duracao total do debuff")
                .defineInRange("vampireBiteMaxStacks", 1000, 1, Integer.MAX_VALUE);
        // This cap sets strength, so raising it makes the Anemia penalties and the bite bonus
        // stronger.
        VAMPIRE_BITE_EFFECTIVE_MAX_STACKS = BUILDER
                .comment("Cap maximo de stacks efetivos da mordida de vampiro. Controla a forca maxima da anemia e do bonus de dano")
                .defineInRange("vampireBiteEffectiveMaxStacks", 20, 1, Integer.MAX_VALUE);
        VAMPIRE_BLOODMOON_SPEED_MULTIPLIER = BUILDER
                .comment("Bonus percentual de velocidade para vampiros durante a Bloodmoon. 0.08 = +8%")
                .defineInRange("vampireBloodmoonSpeedMultiplier", 0.08D, 0.0D, 10.0D);
        VAMPIRE_BLOODMOON_ATTACK_DAMAGE_MULTIPLIER = BUILDER
                .comment("Bonus percentual de dano para vampiros durante a Bloodmoon. 0.10 = +10%")
                .defineInRange("vampireBloodmoonAttackDamageMultiplier", 0.10D, 0.0D, 10.0D);
        VAMPIRE_BLOODMOON_MAX_HEALTH_MULTIPLIER = BUILDER
                .comment("Bonus percentual de vida maxima para vampiros durante a Bloodmoon. 0.10 = +10%")
                .defineInRange("vampireBloodmoonMaxHealthMultiplier", 0.10D, 0.0D, 10.0D);
        VAMPIRE_BLOODMOON_BLOOD_SPELL_POWER_MULTIPLIER = BUILDER
                .comment("Bonus percentual de Blood Spell Power para vampiros durante a Bloodmoon quando Iron's Spells estiver carregado. 0.10 = +10%")
                .defineInRange("vampireBloodmoonBloodSpellPowerMultiplier", 0.10D, 0.0D, 10.0D);
        // Larger values run the update less often, which trades cost for lag in what players see.
        VAMPIRE_UPDATE_INTERVAL_TICKS = BUILDER
                .comment("Intervalo base em ticks para atualizar debuffs e buffs vampiricos. Valores maiores reduzem custo, mas aumentam atraso visual/estatistico")
                .defineInRange("vampireUpdateIntervalTicks", 10, 1, 200);
        VAMPIRE_BITE_DAMAGE_PER_STACK = BUILDER
                .comment("Bonus de dano da mordida por stack total. Nao reseta ao atingir 5, 10, 15...")
                .defineInRange("vampireBiteDamagePerStack", 0.5D, 0.0D, 100.0D);
        // Applies to any blood that can satisfy hunger, with a default of 4 nutrition.
        VAMPIRE_BLOOD_NUTRITION = BUILDER
                .comment("Nutrition aplicada quando um vampiro consome sangue que pode saciar")
                .defineInRange("vampireBloodNutrition", 4, 0, 20);
        // The entry text marks the default of 0.3 as the value that was already in use.
        VAMPIRE_BLOOD_SATURATION_MODIFIER = BUILDER
                .comment("Modifier de saturacao aplicado quando um vampiro consome sangue que pode saciar. 0.3 = valor atual")
                .defineInRange("vampireBloodSaturationModifier", 0.3D, 0.0D, 20.0D);
        VAMPIRE_BLOODSHAKE_NUTRITION = BUILDER
                .comment("Nutrition aplicada quando um vampiro consome Bloodshake")
                .defineInRange("vampireBloodshakeNutrition", 6, 0, 20);
        VAMPIRE_BLOODSHAKE_SATURATION_MODIFIER = BUILDER
                .comment("Modifier de saturacao aplicado quando um vampiro consome Bloodshake")
                .defineInRange("vampireBloodshakeSaturationModifier", 0.6D, 0.0D, 20.0D);
        VAMPIRE_BLOOD_DONUT_NUTRITION = BUILDER
                .comment("Nutrition aplicada quando um vampiro consome Donut de Sangue")
                .defineInRange("vampireBloodDonutNutrition", 5, 0, 20);
        VAMPIRE_BLOOD_DONUT_SATURATION_MODIFIER = BUILDER
                .comment("Modifier de saturacao aplicado quando um vampiro consome Donut de Sangue")
                .defineInRange("vampireBloodDonutSaturationModifier", 0.45D, 0.0D, 20.0D);
        VAMPIRE_BLOOD_GELATIN_NUTRITION = BUILDER
                .comment("Nutrition aplicada quando um vampiro consome Gelatina de Sangue")
                .defineInRange("vampireBloodGelatinNutrition", 3, 0, 20);
        VAMPIRE_BLOOD_GELATIN_SATURATION_MODIFIER = BUILDER
                .comment("Modifier de saturacao aplicado quando um vampiro consome Gelatina de Sangue")
                .defineInRange("vampireBloodGelatinSaturationModifier", 0.25D, 0.0D, 20.0D);
        VAMPIRE_BLOOD_PANCAKE_NUTRITION = BUILDER
                .comment("Nutrition aplicada quando um vampiro consome Panqueca de Sangue")
                .defineInRange("vampireBloodPancakeNutrition", 7, 0, 20);
        VAMPIRE_BLOOD_PANCAKE_SATURATION_MODIFIER = BUILDER
                .comment("Modifier de saturacao aplicado quando um vampiro consome Panqueca de Sangue")
                .defineInRange("vampireBloodPancakeSaturationModifier", 0.60D, 0.0D, 20.0D);
        VAMPIRE_BLOOD_POPSICLE_NUTRITION = BUILDER
                .comment("Nutrition aplicada quando um vampiro consome Picole de Sangue")
                .defineInRange("vampireBloodPopsicleNutrition", 4, 0, 20);
        VAMPIRE_BLOOD_POPSICLE_SATURATION_MODIFIER = BUILDER
                .comment("Modifier de saturacao aplicado quando um vampiro consome Picole de Sangue")
                .defineInRange("vampireBloodPopsicleSaturationModifier", 0.20D, 0.0D, 20.0D);
        VAMPIRE_SANGUIDIM_NUTRITION = BUILDER
                .comment("Nutrition aplicada quando um vampiro consome Sanguidim")
                .defineInRange("vampireSanguidimNutrition", 2, 0, 20);
        VAMPIRE_SANGUIDIM_SATURATION_MODIFIER = BUILDER
                .comment("Modifier de saturacao aplicado quando um vampiro consome Sanguidim")
                .defineInRange("vampireSanguidimSaturationModifier", 0.15D, 0.0D, 20.0D);
        // Base length reapplied each time the effect is renewed.
        ANEMIA_EFFECT_DURATION_TICKS = BUILDER
                .comment("Duracao base reaplicada do efeito Anemia")
                .defineInRange("anemiaEffectDurationTicks", 220, 20, Integer.MAX_VALUE);
        ANEMIA_EFFECT_MIN_DURATION_TICKS = BUILDER
                .comment("Quando a Anemia estiver abaixo desse tempo restante, ela e renovada automaticamente")
                .defineInRange("anemiaEffectMinDurationTicks", 60, 1, Integer.MAX_VALUE);
        ANEMIA_BLOODMOON_SPEED_MULTIPLIER_BASE = BUILDER
                .comment("Penalidade base de velocidade da Anemia I durante Bloodmoon. 0.10 = -10%")
                .defineInRange("anemiaBloodmoonSpeedMultiplierBase", 0.10D, 0.0D, 10.0D);
        ANEMIA_BLOODMOON_ATTACK_DAMAGE_MULTIPLIER_BASE = BUILDER
                .comment("Penalidade base de dano da Anemia I durante Bloodmoon. 0.05 = -5%")
                .defineInRange("anemiaBloodmoonAttackDamageMultiplierBase", 0.05D, 0.0D, 10.0D);
        ANEMIA_BLOODMOON_BLOOD_MAGIC_RESIST_MULTIPLIER_BASE = BUILDER
                .comment("Penalidade base de blood_magic_resist da Anemia I durante Bloodmoon. 0.10 = -10%")
                .defineInRange("anemiaBloodmoonBloodMagicResistMultiplierBase", 0.10D, 0.0D, 10.0D);
        ANEMIA_NORMAL_SPEED_MULTIPLIER_BASE = BUILDER
                .comment("Penalidade base de velocidade da Anemia I fora da Bloodmoon. 0.05 = -5%")
                .defineInRange("anemiaNormalSpeedMultiplierBase", 0.05D, 0.0D, 10.0D);
        ANEMIA_NORMAL_ATTACK_DAMAGE_MULTIPLIER_BASE = BUILDER
                .comment("Penalidade base de dano da Anemia I fora da Bloodmoon. 0.01 = -1%")
                .defineInRange("anemiaNormalAttackDamageMultiplierBase", 0.01D, 0.0D, 10.0D);
        ANEMIA_NORMAL_BLOOD_MAGIC_RESIST_MULTIPLIER_BASE = BUILDER
                .comment("Penalidade base de blood_magic_resist da Anemia I fora da Bloodmoon. 0.05 = -5%")
                .defineInRange("anemiaNormalBloodMagicResistMultiplierBase", 0.05D, 0.0D, 10.0D);
        ANEMIA_HUNGER_SATURATION_LOSS_BASE = BUILDER
                .comment("Perda base de saturacao por pulso da Anemia I")
                .defineInRange("anemiaHungerSaturationLossBase", 0.5D, 0.0D, 20.0D);
        // Used only once saturation has run out, as the entry text states.
        ANEMIA_HUNGER_FOOD_LOSS_BASE = BUILDER
                .comment("Perda base de food level por pulso da Anemia quando a saturacao ja acabou")
                .defineInRange("anemiaHungerFoodLossBase", 1, 1, 20);
        // A shorter interval means more frequent hunger pulses, so the Bloodmoon default of 60
        // drains faster than the normal 80.
        ANEMIA_HUNGER_INTERVAL_BLOODMOON_TICKS = BUILDER
                .comment("Intervalo base entre pulsos de fome da Anemia durante Bloodmoon")
                .defineInRange("anemiaHungerIntervalBloodmoonTicks", 60, 5, Integer.MAX_VALUE);
        ANEMIA_HUNGER_INTERVAL_NORMAL_TICKS = BUILDER
                .comment("Intervalo base entre pulsos de fome da Anemia fora da Bloodmoon")
                .defineInRange("anemiaHungerIntervalNormalTicks", 80, 5, Integer.MAX_VALUE);

        // Closes the section opened at the top, so push and pop stay balanced before build().
        BUILDER.pop();

        // Must come after every define call, because the entries are registered on the builder as
        // they are defined.
        SPEC = BUILDER.build();
    }
}
