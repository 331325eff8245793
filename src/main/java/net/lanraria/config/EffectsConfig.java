/*
 * Declares the mod's effect options as one ModConfigSpec, built once in the static initializer
 * from the shared BUILDER. Each option is a public static handle, and other code reads its current
 * value with get(), as the necrotic mutagen handler does for its switch and cooldown. Options sit
 * in named sections opened with push and closed with pop, all nested inside one top-level section.
 * Numeric options are bounded by defineInRange. Every define call has to run before
 * BUILDER.build(), and the static block keeps that order by assigning SPEC last.
 */
package net.lanraria.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class EffectsConfig {
    /**
     * Every define call below goes through this single builder, and SPEC is then built from it.
     */
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /**
     * This is assigned only at the end of the static block, so it includes every option defined
     * there.
     */
    public static final ModConfigSpec SPEC;

    /**
     * Each Malum effect gets a DISABLE switch that blocks new applications outright and defaults
     * to false, plus an ENABLE switch that defaults to true and turns on the adjustable values
     * listed after it.
     */
    public static final ModConfigSpec.BooleanValue DISABLE_MALUM_WICKED_EMPOWERMENT;
    public static final ModConfigSpec.BooleanValue ENABLE_MALUM_WICKED_EMPOWERMENT_NERF;
    public static final ModConfigSpec.DoubleValue MALUM_WICKED_EMPOWERMENT_MAX_HEALTH_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue MALUM_WICKED_EMPOWERMENT_ATTACK_DAMAGE_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue MALUM_WICKED_EMPOWERMENT_ATTACK_KNOCKBACK_MULTIPLIER;
    public static final ModConfigSpec.BooleanValue MALUM_WICKED_EMPOWERMENT_REMOVE_FULL_HEAL;

    public static final ModConfigSpec.BooleanValue DISABLE_MALUM_HOWLING_GALE;
    public static final ModConfigSpec.BooleanValue ENABLE_MALUM_HOWLING_GALE_NERF;
    public static final ModConfigSpec.DoubleValue MALUM_HOWLING_GALE_ATTACK_SPEED_PER_LEVEL;
    public static final ModConfigSpec.DoubleValue MALUM_HOWLING_GALE_MOVEMENT_SPEED_PER_LEVEL;

    public static final ModConfigSpec.BooleanValue DISABLE_MALUM_BURNING_FERVOR;
    public static final ModConfigSpec.BooleanValue ENABLE_MALUM_BURNING_FERVOR_NERF;
    public static final ModConfigSpec.DoubleValue MALUM_BURNING_FERVOR_ATTACK_SPEED_PER_LEVEL;

    public static final ModConfigSpec.BooleanValue DISABLE_MALUM_OAKEN_MIGHT;
    public static final ModConfigSpec.BooleanValue ENABLE_MALUM_OAKEN_MIGHT_OVERRIDE;
    public static final ModConfigSpec.DoubleValue MALUM_OAKEN_MIGHT_FLAT_DAMAGE_PER_LEVEL;
    public static final ModConfigSpec.DoubleValue MALUM_OAKEN_MIGHT_EMPTY_HAND_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue MALUM_OAKEN_MIGHT_MIN_ATTACK_CHARGE;

    public static final ModConfigSpec.BooleanValue DISABLE_MALUM_STONE_WARD;
    public static final ModConfigSpec.BooleanValue ENABLE_MALUM_STONE_WARD_NERF;
    public static final ModConfigSpec.DoubleValue MALUM_STONE_WARD_REDUCTION_PER_LEVEL;
    public static final ModConfigSpec.DoubleValue MALUM_STONE_WARD_UNARMORED_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue MALUM_STONE_WARD_MAX_REDUCTION;

    /**
     * The necrotic mutagen switch and cooldown in this group are the two values read by the
     * resurrection handler's isEnabled check and tick logic.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_TOXONY_BEAST_MUTAGEN_NERF;
    public static final ModConfigSpec.DoubleValue TOXONY_BEAST_MUTAGEN_ATTACK_DAMAGE_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue TOXONY_BEAST_MUTAGEN_NIGHT_PREDATOR_SPEED_MULTIPLIER;
    /**
     * An IntValue amplifier where 0 means Speed I, so a cap of n allows level n+1. The allowed
     * range is 0 to 255.
     */
    public static final ModConfigSpec.IntValue TOXONY_BEAST_MUTAGEN_VANILLA_SPEED_AMPLIFIER_CAP;
    public static final ModConfigSpec.BooleanValue ENABLE_TOXONY_HUNT_NERF;
    public static final ModConfigSpec.BooleanValue ENABLE_TOXONY_NECROTIC_MUTAGEN_NERF;
    public static final ModConfigSpec.IntValue TOXONY_NECROTIC_MUTAGEN_RESURRECTION_COOLDOWN_REAL_SECONDS;

    /**
     * The Occultism jump options mix counts, multipliers and durations in seconds. Each one has
     * its own lower bound, set in the static block.
     */
    public static final ModConfigSpec.BooleanValue ENABLE_OCCULTISM_DOUBLE_JUMP_NERF;
    public static final ModConfigSpec.IntValue OCCULTISM_DOUBLE_JUMP_MAX_EXTRA_JUMPS;
    public static final ModConfigSpec.DoubleValue OCCULTISM_DOUBLE_JUMP_VERTICAL_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue OCCULTISM_DOUBLE_JUMP_HORIZONTAL_MULTIPLIER;
    /**
     * This is the only range here that goes below zero, which lets -1 stand for removing the
     * effect.
     */
    public static final ModConfigSpec.IntValue OCCULTISM_DRIKWING_JUMP_BOOST_AMPLIFIER;
    public static final ModConfigSpec.IntValue OCCULTISM_DRIKWING_SLOW_FALLING_SECONDS;
    public static final ModConfigSpec.BooleanValue DISABLE_OCCULTISM_DRIKWING_EFFECTS_IN_PVP;
    public static final ModConfigSpec.IntValue OCCULTISM_DRIKWING_PVP_LOCK_SECONDS;

    /**
     * Unlike the Malum switches, these blanket disables for other mods all default to true, so the
     * effects are blocked unless a config file turns them off.
     */
    public static final ModConfigSpec.BooleanValue DISABLE_FARM_AND_CHARM_FARMERS_BLESSING;
    public static final ModConfigSpec.BooleanValue DISABLE_FARM_AND_CHARM_GRANDMAS_BLESSING;

    public static final ModConfigSpec.BooleanValue DISABLE_APOTHIC_FLYING;
    public static final ModConfigSpec.BooleanValue DISABLE_REANIMAL_QUILL;

    /**
     * The private constructor means there are no instances; every member is static and set up by
     * the static block.
     */
    private EffectsConfig() {
    }

    static {
        // Opens the top-level section. Every group below nests inside it, and the pop just before
        // build closes it.
        BUILDER.push("Lanraria Effects Config");

        // A section name together with an entry key forms the path under which each value is
        // stored in the config file.
        BUILDER.push("Malum Wicked Empowerment");
        // define creates a boolean entry, and the preceding comment() attaches the explanatory
        // text to that entry only.
        DISABLE_MALUM_WICKED_EMPOWERMENT = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes do efeito Wicked Empowerment na raiz")
                .define("disableMalumWickedEmpowerment", false);
        ENABLE_MALUM_WICKED_EMPOWERMENT_NERF = BUILDER
                .comment("Ativa ou desativa o nerf customizado do efeito Wicked Empowerment do mod Malum")
                .define("enableMalumWickedEmpowermentNerf", true);
        // defineInRange rejects values outside 0.0 to 10.0. On the stated 0.1 = +10% scale, that
        // allows anything from no bonus up to +1000%.
        MALUM_WICKED_EMPOWERMENT_MAX_HEALTH_MULTIPLIER = BUILDER
                .comment("Bonus percentual aplicado na vida maxima pelo Wicked Empowerment quando o nerf customizado estiver ativo. 0.1 = +10%")
                .defineInRange("malumWickedEmpowermentMaxHealthMultiplier", 0.10D, 0.0D, 10.0D);
        MALUM_WICKED_EMPOWERMENT_ATTACK_DAMAGE_MULTIPLIER = BUILDER
                .comment("Bonus percentual aplicado no dano pelo Wicked Empowerment quando o nerf customizado estiver ativo. 0.1 = +10%")
                .defineInRange("malumWickedEmpowermentAttackDamageMultiplier", 0.10D, 0.0D, 10.0D);
        MALUM_WICKED_EMPOWERMENT_ATTACK_KNOCKBACK_MULTIPLIER = BUILDER
                .comment("Bonus percentual aplicado no knockback pelo Wicked Empowerment quando o nerf customizado estiver ativo. 0.1 = +10%")
                .defineInRange("malumWickedEmpowermentAttackKnockbackMultiplier", 0.10D, 0.0D, 10.0D);
        MALUM_WICKED_EMPOWERMENT_REMOVE_FULL_HEAL = BUILDER
                .comment("Remove a cura total aplicada ao receber Wicked Empowerment quando o nerf customizado estiver ativo")
                .define("malumWickedEmpowermentRemoveFullHeal", true);
        // Each pop closes the group opened by its matching push, so the next group sits beside it
        // rather than inside it.
        BUILDER.pop();

        BUILDER.push("Malum Howling Gale");
        DISABLE_MALUM_HOWLING_GALE = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes do efeito Howling Gale na raiz")
                .define("disableMalumHowlingGale", false);
        ENABLE_MALUM_HOWLING_GALE_NERF = BUILDER
                .comment("Ativa ou desativa o nerf customizado do efeito Howling Gale do mod Malum")
                .define("enableMalumHowlingGaleNerf", true);
        // On the per-level scale stated here, three levels at the defaults give 0.05 × 3 = +15%
        // attack speed and 0.025 × 3 = +7.5% movement speed.
        MALUM_HOWLING_GALE_ATTACK_SPEED_PER_LEVEL = BUILDER
                .comment("Bonus percentual de attack speed por nivel do Howling Gale. 0.05 = +5% por nivel")
                .defineInRange("malumHowlingGaleAttackSpeedPerLevel", 0.05D, 0.0D, 10.0D);
        MALUM_HOWLING_GALE_MOVEMENT_SPEED_PER_LEVEL = BUILDER
                .comment("Bonus percentual de movement speed por nivel do Howling Gale. 0.025 = +2.5% por nivel")
                .defineInRange("malumHowlingGaleMovementSpeedPerLevel", 0.025D, 0.0D, 10.0D);
        BUILDER.pop();

        BUILDER.push("Malum Burning Fervor");
        DISABLE_MALUM_BURNING_FERVOR = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes do efeito Burning Fervor na raiz")
                .define("disableMalumBurningFervor", false);
        ENABLE_MALUM_BURNING_FERVOR_NERF = BUILDER
                .comment("Ativa ou desativa o nerf customizado do efeito Burning Fervor do mod Malum")
                .define("enableMalumBurningFervorNerf", true);
        // Uses the same per-level scale as Howling Gale's attack speed and has the same 0.0 to
        // 10.0 bound.
        MALUM_BURNING_FERVOR_ATTACK_SPEED_PER_LEVEL = BUILDER
                .comment("Bonus percentual de attack speed por nivel do Burning Fervor. 0.05 = +5% por nivel")
                .defineInRange("malumBurningFervorAttackSpeedPerLevel", 0.05D, 0.0D, 10.0D);
        BUILDER.pop();

        BUILDER.push("Malum Oaken Might");
        DISABLE_MALUM_OAKEN_MIGHT = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes do efeito Oaken Might na raiz")
                .define("disableMalumOakenMight", false);
        ENABLE_MALUM_OAKEN_MIGHT_OVERRIDE = BUILDER
                .comment("Ativa ou desativa o override configuravel do efeito Oaken Might do mod Malum")
                .define("enableMalumOakenMightOverride", true);
        // With the defaults, three levels give 3.0 flat damage, and the empty-hand multiplier of
        // 2.0 raises that to 6.0.
        MALUM_OAKEN_MIGHT_FLAT_DAMAGE_PER_LEVEL = BUILDER
                .comment("Bonus de dano plano por nivel do Oaken Might. 1.0 reproduz o comportamento atual do Malum")
                .defineInRange("malumOakenMightFlatDamagePerLevel", 1.0D, 0.0D, 100.0D);
        MALUM_OAKEN_MIGHT_EMPTY_HAND_MULTIPLIER = BUILDER
                .comment("Multiplicador do bonus de dano quando estiver de mao vazia. 2.0 reproduz o comportamento atual do Malum")
                .defineInRange("malumOakenMightEmptyHandMultiplier", 2.0D, 0.0D, 100.0D);
        // Bounded to 0.0 to 1.0 like a charge fraction. At 0.0, any attack charge meets the
        // minimum.
        MALUM_OAKEN_MIGHT_MIN_ATTACK_CHARGE = BUILDER
                .comment("Carga minima do ataque para players receberem o bonus do Oaken Might. 0.9 reproduz o comportamento atual do Malum")
                .defineInRange("malumOakenMightMinAttackCharge", 0.9D, 0.0D, 1.0D);
        BUILDER.pop();

        BUILDER.push("Malum Stone Ward");
        DISABLE_MALUM_STONE_WARD = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes do efeito Stone Ward na raiz")
                .define("disableMalumStoneWard", false);
        ENABLE_MALUM_STONE_WARD_NERF = BUILDER
                .comment("Ativa ou desativa o nerf customizado do efeito Stone Ward do mod Malum")
                .define("enableMalumStoneWardNerf", true);
        // Bounded to 0.0 to 1.0, so a single level can never reduce damage by more than 100%.
        MALUM_STONE_WARD_REDUCTION_PER_LEVEL = BUILDER
                .comment("Reducao de dano por nivel do Stone Ward apos a correcao da formula. 0.05 = 5% por nivel")
                .defineInRange("malumStoneWardReductionPerLevel", 0.05D, 0.0D, 1.0D);
        // This multiplier has an upper bound of 100.0, but the cap below still limits the final
        // reduction.
        MALUM_STONE_WARD_UNARMORED_MULTIPLIER = BUILDER
                .comment("Multiplicador da reducao de dano quando o alvo estiver sem armadura")
                .defineInRange("malumStoneWardUnarmoredMultiplier", 2.0D, 0.0D, 100.0D);
        // At the default 0.05 per level, the 0.20 cap equals four levels of reduction. The 0.95
        // upper bound keeps the configured cap from ever reaching a full 100% reduction.
        MALUM_STONE_WARD_MAX_REDUCTION = BUILDER
                .comment("Cap maximo de reducao de dano do Stone Ward. 0.2 = 20%")
                .defineInRange("malumStoneWardMaxReduction", 0.20D, 0.0D, 0.95D);
        BUILDER.pop();

        BUILDER.push("Toxony Beast Mutagen");
        ENABLE_TOXONY_BEAST_MUTAGEN_NERF = BUILDER
                .comment("Ativa ou desativa o nerf customizado do Beast Mutagen do mod Toxony")
                .define("enableToxonyBeastMutagenNerf", true);
        TOXONY_BEAST_MUTAGEN_ATTACK_DAMAGE_MULTIPLIER = BUILDER
                .comment("Bonus percentual aplicado no dano do Beast Mutagen quando o nerf customizado estiver ativo. 0.05 = +5%")
                .defineInRange("toxonyBeastMutagenAttackDamageMultiplier", 0.05D, 0.0D, 10.0D);
        TOXONY_BEAST_MUTAGEN_NIGHT_PREDATOR_SPEED_MULTIPLIER = BUILDER
                .comment("Bonus percentual aplicado na velocidade do Night Predator do Beast Mutagen quando o nerf customizado estiver ativo. 0.05 = +5%")
                .defineInRange("toxonyBeastMutagenNightPredatorSpeedMultiplier", 0.05D, 0.0D, 10.0D);
        // The default of 0 caps Speed at level I. Raising the cap to 1 would allow Speed II.
        TOXONY_BEAST_MUTAGEN_VANILLA_SPEED_AMPLIFIER_CAP = BUILDER
                .comment("Amplifier maximo permitido para o efeito vanilla Speed aplicado pelo Beast Mutagen. 0 = Speed I")
                .defineInRange("toxonyBeastMutagenVanillaSpeedAmplifierCap", 0, 0, 255);
        BUILDER.pop();

        BUILDER.push("Toxony Hunt");
        // Unlike the other Toxony switches, this one blocks the whole effect rather than enabling
        // adjustable values.
        ENABLE_TOXONY_HUNT_NERF = BUILDER
                .comment("Ativa ou desativa o bloqueio total do efeito Hunt do mod Toxony")
                .define("enableToxonyHuntNerf", true);
        BUILDER.pop();

        BUILDER.push("Toxony Necrotic Mutagen");
        ENABLE_TOXONY_NECROTIC_MUTAGEN_NERF = BUILDER
                .comment("Ativa ou desativa o nerf customizado da ressurreicao da Necrotic Mutagen do mod Toxony")
                .define("enableToxonyNecroticMutagenNerf", true);
        // The lower bound of 1 keeps the cooldown positive. The handler converts it with 1000L, so
        // the default of 86400 becomes 86,400,000 ms, and even Integer.MAX_VALUE seconds fits in a
        // long.
        TOXONY_NECROTIC_MUTAGEN_RESURRECTION_COOLDOWN_REAL_SECONDS = BUILDER
                .comment("Cooldown em segundos reais para a ressurreicao da Necrotic Mutagen quando o nerf customizado estiver ativo. 86400 = 1 dia real")
                .defineInRange("toxonyNecroticMutagenResurrectionCooldownRealSeconds", 86400, 1, Integer.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("Occultism Double Jump");
        ENABLE_OCCULTISM_DOUBLE_JUMP_NERF = BUILDER
                .comment("Ativa ou desativa o nerf customizado do Double Jump/Drikwing do mod Occultism")
                .define("enableOccultismDoubleJumpNerf", true);
        // Allows 0 to 255 extra jumps. The default of 1 permits one extra jump.
        OCCULTISM_DOUBLE_JUMP_MAX_EXTRA_JUMPS = BUILDER
                .comment("Quantidade maxima de pulos extras permitidos pelo efeito Double Jump do Occultism. 0 desativa o pulo extra")
                .defineInRange("occultismDoubleJumpMaxExtraJumps", 1, 0, 255);
        // Both jump multipliers are bounded to 0.0 to 2.0. Their defaults of 0.75 and 0.85 sit
        // below the 1.0 that the texts call the original behaviour.
        OCCULTISM_DOUBLE_JUMP_VERTICAL_MULTIPLIER = BUILDER
                .comment("Multiplicador da forca vertical do pulo extra do Occultism. 1.0 = comportamento original")
                .defineInRange("occultismDoubleJumpVerticalMultiplier", 0.75D, 0.0D, 2.0D);
        OCCULTISM_DOUBLE_JUMP_HORIZONTAL_MULTIPLIER = BUILDER
                .comment("Multiplicador do impulso horizontal aplicado pelo pulo extra do Occultism. 1.0 = comportamento original")
                .defineInRange("occultismDoubleJumpHorizontalMultiplier", 0.85D, 0.0D, 2.0D);
        // The lower bound of -1 is what makes the removal setting described in the text possible.
        OCCULTISM_DRIKWING_JUMP_BOOST_AMPLIFIER = BUILDER
                .comment("Amplifier do efeito Jump aplicado pelo Drikwing do Occultism. 0 = Jump I. Use -1 para remover totalmente")
                .defineInRange("occultismDrikwingJumpBoostAmplifier", 0, -1, 255);
        // The lower bound is 0 rather than 1 because 0 is the value that switches Slow Falling
        // off.
        OCCULTISM_DRIKWING_SLOW_FALLING_SECONDS = BUILDER
                .comment("Duracao em segundos do Slow Falling aplicado pelo Drikwing normal do Occultism. 0 desativa")
                .defineInRange("occultismDrikwingSlowFallingSeconds", 2, 0, Integer.MAX_VALUE);
        // Defaults to true, so the temporary PvP block is active unless it is turned off.
        DISABLE_OCCULTISM_DRIKWING_EFFECTS_IN_PVP = BUILDER
                .comment("Desativa temporariamente os efeitos do Drikwing/anel do Occultism durante PvP")
                .define("disableOccultismDrikwingEffectsInPvp", true);
        // The lower bound of 1 keeps the lock at least one second long whenever the PvP block
        // above is on.
        OCCULTISM_DRIKWING_PVP_LOCK_SECONDS = BUILDER
                .comment("Tempo em segundos que os efeitos do Drikwing/anel do Occultism ficam bloqueados apos um PvP entre jogadores")
                .defineInRange("occultismDrikwingPvpLockSeconds", 15, 1, Integer.MAX_VALUE);
        BUILDER.pop();

        BUILDER.push("Farm and Charm Blessings");
        // Each of these groups holds only disable switches, with no adjustable values.
        DISABLE_FARM_AND_CHARM_FARMERS_BLESSING = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes e remove o efeito Farmers Blessing do mod Farm and Charm")
                .define("disableFarmAndCharmFarmersBlessing", true);
        DISABLE_FARM_AND_CHARM_GRANDMAS_BLESSING = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes e remove o efeito Grandmas Blessing do mod Farm and Charm")
                .define("disableFarmAndCharmGrandmasBlessing", true);
        BUILDER.pop();

        BUILDER.push("Apothic Attributes");
        DISABLE_APOTHIC_FLYING = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes e remove o efeito Flying do mod Apothic Attributes")
                .define("disableApothicFlying", true);
        BUILDER.pop();

        BUILDER.push("Reanimal");
        DISABLE_REANIMAL_QUILL = BUILDER
                .comment("Bloqueia totalmente novas aplicacoes e remove o efeito Quill do mod Reanimal")
                .define("disableReanimalQuill", true);
        BUILDER.pop();

        // Closes the top-level section opened first. Pushes and pops must balance before build is
        // called.
        BUILDER.pop();
        // Builds the spec from every entry defined above and stores it in SPEC.
        SPEC = BUILDER.build();
    }
}
