/*
 * Registers eighteen spirit arcana types with the spirit magic library, each pairing a primary and
 * a secondary colour with an essence entry from LanrariaModItems. Every entry is built inside a
 * supplier, so neither the colours nor the item reference are touched until the spirit register
 * runs its suppliers. The colors helper turns two RGB triples into the colour properties each type
 * needs, always primary first and secondary second.
 */
package net.lanraria.init;

import com.sammy.malum.core.systems.registry.DeferredSpiritTypes;
import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;
import com.sammy.malum.core.systems.spirit.type.SpiritColorProperties;

import java.awt.Color;

public class LanrariaSpiritTypes {

    /**
     * Shared register that every spirit holder below is added to; the string is the namespace for
     * their ids.
     */
    public static final DeferredSpiritTypes SPIRIT_TYPES = DeferredSpiritTypes.create("lanraria");


    /**
     * Arguments to colors are primary RGB then secondary RGB, so aqua's primary is (29, 150, 232)
     * and its secondary the lighter (63, 222, 255).
     */
    public static final SpiritHolder<SpiritArcanaType> AQUA_ESSENCE = SPIRIT_TYPES.register("aqua_essence", () ->
            new SpiritArcanaType(colors(29, 150, 232, 63, 222, 255), LanrariaModItems.AQUA_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> BLOOD_ESSENCE = SPIRIT_TYPES.register("blood_essence", () ->
            new SpiritArcanaType(colors(172, 24, 39, 236, 79, 89), LanrariaModItems.BLOOD_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> COOLDOWN_ESSENCE = SPIRIT_TYPES.register("cooldown_essence", () ->
            new SpiritArcanaType(colors(92, 79, 222, 176, 168, 255), LanrariaModItems.COOLDOWN_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> ENDER_ESSENCE = SPIRIT_TYPES.register("ender_essence", () ->
            new SpiritArcanaType(colors(86, 31, 130, 184, 68, 255), LanrariaModItems.ENDER_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> EVOCATION_ESSENCE = SPIRIT_TYPES.register("evocation_essence", () ->
            new SpiritArcanaType(colors(250, 196, 67, 154, 91, 255), LanrariaModItems.EVOCATION_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> FIRE_ESSENCE = SPIRIT_TYPES.register("fire_essence", () ->
            new SpiritArcanaType(colors(255, 110, 30, 255, 52, 52), LanrariaModItems.FIRE_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> HOLY_ESSENCE = SPIRIT_TYPES.register("holy_essence", () ->
            new SpiritArcanaType(colors(255, 245, 192, 255, 212, 87), LanrariaModItems.HOLY_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> ICE_ESSENCE = SPIRIT_TYPES.register("ice_essence", () ->
            new SpiritArcanaType(colors(154, 238, 255, 210, 246, 255), LanrariaModItems.ICE_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> LIGHTNING_ESSENCE = SPIRIT_TYPES.register("lightning_essence", () ->
            new SpiritArcanaType(colors(111, 241, 255, 41, 145, 255), LanrariaModItems.LIGHTNING_ESSENCE));
    /**
     * Mana shifts hue across its pair, from a magenta primary (213, 70, 255) to a cyan secondary
     * (32, 222, 229), rather than using two shades of one colour.
     */
    public static final SpiritHolder<SpiritArcanaType> MANA_ESSENCE = SPIRIT_TYPES.register("mana_essence", () ->
            new SpiritArcanaType(colors(213, 70, 255, 32, 222, 229), LanrariaModItems.MANA_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> ELDRITCH_ESSENCE = SPIRIT_TYPES.register("eldritch_essence", () ->
            new SpiritArcanaType(colors(166, 17, 209, 59, 13, 97), LanrariaModItems.ELDRITCH_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> NATURE_ESSENCE = SPIRIT_TYPES.register("nature_essence", () ->
      new SpiritArcanaType(colors(52, 201, 77, 160, 255, 113), LanrariaModItems.NATURE_ESSENCE));

    public static final SpiritHolder<SpiritArcanaType> SPELL_RESISTANCE_ESSENCE = SPIRIT_TYPES.register("spell_resistance_essence", () ->
            new SpiritArcanaType(colors(150, 159, 184, 97, 111, 155), LanrariaModItems.SPELL_RESISTANCE_ESSENCE));

    public static final SpiritHolder<SpiritArcanaType> DUNE_ESSENCE = SPIRIT_TYPES.register("dune_essence", () ->
            new SpiritArcanaType(colors(217, 177, 95, 255, 220, 148), LanrariaModItems.DUNE_ESSENCE));
    /**
     * Symmetry pairs near-white (235, 235, 235) with near-black (35, 35, 35) instead of two tints
     * of a single hue.
     */
    public static final SpiritHolder<SpiritArcanaType> SYMMETRY_ESSENCE = SPIRIT_TYPES.register("symmetry_essence", () ->
            new SpiritArcanaType(colors(235, 235, 235, 35, 35, 35), LanrariaModItems.SYMMETRY_ESSENCE));
    public static final SpiritHolder<SpiritArcanaType> SPIRIT_ESSENCE = SPIRIT_TYPES.register("spirit_essence", () ->
    new SpiritArcanaType(colors(141, 255, 219, 168, 89, 255), LanrariaModItems.SPIRIT_ESSENCE));

    /**
     * The space after the dot is legal Java and still names the same SOUND_ESSENCE field.
     */
    public static final SpiritHolder<SpiritArcanaType> SOUND_ESSENCE = SPIRIT_TYPES.register("sound_essence", () ->
    new SpiritArcanaType(colors(96, 137, 255, 201, 109, 255), LanrariaModItems. SOUND_ESSENCE));

    public static final SpiritHolder<SpiritArcanaType> GEO_ESSENCE = SPIRIT_TYPES.register("geo_essence", () ->
    new SpiritArcanaType(colors(132, 92, 58, 189, 139, 83), LanrariaModItems.GEO_ESSENCE));

    /**
     * Each component goes into java.awt.Color, which throws IllegalArgumentException for any value
     * outside 0 to 255, so a mistyped channel fails as soon as that entry's supplier runs.
     */
    private static SpiritColorProperties colors(int pr, int pg, int pb, int sr, int sg, int sb) {
        return SpiritColorProperties.create(new Color(pr, pg, pb), new Color(sr, sg, sb)).build();
    }

}
