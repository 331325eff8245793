/*
 * Checks how the mod limits effects from other mods, running each check on a test-host player
 * against the live effect and attribute handling. Effects of mods not otherwise present are
 * registered on demand, and their mod ids are added to the mod list. appliedWith sets a config
 * flag around a single addEffect call and restores it afterwards. The remaining tests cover
 * Malum's Wicked Empowerment (its flag, its replacement bonuses, no full heal) and Toxony's
 * mutagens (blocked Hunt, capped speed, night-only modifiers, a resurrection that waits on a
 * real-time cooldown).
 */
package net.lanraria.compat;

import static org.junit.jupiter.api.Assertions.*;

import com.sammy.malum.registry.common.MobEffectRegistry;
import java.util.HashMap;
import java.util.Map;
import net.lanraria.TestHost;
import net.lanraria.compat.toxony.NecroticResurrectionData;
import net.lanraria.compat.toxony.ToxonyAttachments;
import net.lanraria.config.EffectsConfig;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.ModConfigSpec;
import org.junit.jupiter.api.Test;
import xyz.yfrostyf.toxony.api.mutagens.MutagenData;
import xyz.yfrostyf.toxony.registries.DataAttachmentRegistry;

class BalanceHandlersTest {

    // Apothic Attributes, Reanimal and Farm and Charm have no stand-in: the test makes each present with its effect.
    private static final Map<ResourceLocation, Holder<MobEffect>> OTHER_EFFECTS = new HashMap<>();

    /**
     * Marks the mod as loaded only if it is not yet, then registers an anonymous beneficial effect
     * under mod:name. A later call with the same id returns the cached holder instead of
     * registering that id again.
     */
    private static Holder<MobEffect> otherModEffect(String mod, String name) {
        if (!ModList.get().isLoaded(mod)) ModList.get().add(ModList.info(mod, mod, "1.0"), null);
        return OTHER_EFFECTS.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(mod, name),
                id -> Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, id, new MobEffect(MobEffectCategory.BENEFICIAL, 0) {}));
    }

    /**
     * True only when addEffect accepts the effect and hasEffect still sees it afterwards, so an
     * effect accepted but then stripped counts as not applied.
     */
    private static boolean appliedWith(ModConfigSpec.BooleanValue flag, boolean value, Player player, Holder<MobEffect> effect) {
        Boolean old = flag.get();
        flag.set(value);
        try {
            // Clears any instance left from an earlier call, so hasEffect reflects only this
            // attempt.
            player.removeEffect(effect);
            return player.addEffect(new MobEffectInstance(effect, 200)) && player.hasEffect(effect);
        } finally {
            // Restores the flag even when the add throws, so later tests see the original value.
            flag.set(old);
        }
    }

    @Test
    void otherModsEffectsAreBlockedBehindTheirFlags() {
        ServerPlayer p = TestHost.player("BalBlocked");
        Holder<MobEffect> flying = otherModEffect("apothic_attributes", "flying");
        Holder<MobEffect> quill = otherModEffect("reanimal", "quill");
        Holder<MobEffect> farmers = otherModEffect("farm_and_charm", "farmers_blessing");
        Holder<MobEffect> grandmas = otherModEffect("farm_and_charm", "grandmas_blessing");
        // Each pair checks both sides of one flag: the effect is blocked when the flag is set and
        // applied when it is cleared.
        assertFalse(appliedWith(EffectsConfig.DISABLE_APOTHIC_FLYING, true, p, flying));
        assertTrue(appliedWith(EffectsConfig.DISABLE_APOTHIC_FLYING, false, p, flying));
        assertFalse(appliedWith(EffectsConfig.DISABLE_REANIMAL_QUILL, true, p, quill));
        assertTrue(appliedWith(EffectsConfig.DISABLE_REANIMAL_QUILL, false, p, quill));
        assertFalse(appliedWith(EffectsConfig.DISABLE_FARM_AND_CHARM_FARMERS_BLESSING, true, p, farmers));
        assertTrue(appliedWith(EffectsConfig.DISABLE_FARM_AND_CHARM_FARMERS_BLESSING, false, p, farmers));
        assertFalse(appliedWith(EffectsConfig.DISABLE_FARM_AND_CHARM_GRANDMAS_BLESSING, true, p, grandmas));
        assertTrue(appliedWith(EffectsConfig.DISABLE_FARM_AND_CHARM_GRANDMAS_BLESSING, false, p, grandmas));
    }

    @Test
    void malumWickedEmpowermentIsBlockedBehindItsFlag() {
        assertFalse(appliedWith(EffectsConfig.DISABLE_MALUM_WICKED_EMPOWERMENT, true, TestHost.player("BalMalumOff"), MobEffectRegistry.WICKED_EMPOWERMENT));
    }

    @Test
    void malumWickedEmpowermentGetsTheConfiguredBonusesWithoutTheFullHeal() {
        ServerPlayer p = TestHost.player("BalMalum");
        TestHost.tick(1);
        // Health is below the maximum, so a full heal on applying the effect would show up as a
        // change from 8.
        p.setHealth(8.0F);
        assertTrue(p.addEffect(new MobEffectInstance(MobEffectRegistry.WICKED_EMPOWERMENT, 400)));
        assertEquals(8.0F, p.getHealth(), "no full heal");
        TestHost.tick(1);
        ResourceLocation malumId = ResourceLocation.fromNamespaceAndPath("malum", "wicked_empowerment");
        // Malum's own modifiers, keyed by its effect id, must be absent, because the bonuses come
        // only from the replacement.
        assertNull(p.getAttribute(Attributes.MAX_HEALTH).getModifier(malumId));
        assertNull(p.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(malumId));
        // From the default base of 20 max health, a ten percent bonus gives 22.0. The 1.10 factor
        // is hardcoded here for both attributes.
        assertEquals(20.0 * 1.10, p.getMaxHealth(), 1e-6);
        double baseDamage = p.getAttribute(Attributes.ATTACK_DAMAGE).getBaseValue();
        assertEquals(baseDamage * 1.10, p.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-6);

        // After removal and one tick, both attributes must fall back to their unmodified values.
        p.removeEffect(MobEffectRegistry.WICKED_EMPOWERMENT);
        TestHost.tick(1);
        assertEquals(20.0, p.getMaxHealth(), 1e-6);
        assertEquals(baseDamage, p.getAttribute(Attributes.ATTACK_DAMAGE).getValue(), 1e-6);
    }

    @Test
    void toxonyHuntBlockedBeastSpeedCappedAndWolfModifiersReplaced() {
        ServerPlayer p = TestHost.player("BalToxony");
        assertFalse(p.addEffect(new MobEffectInstance(xyz.yfrostyf.toxony.registries.MobEffectRegistry.HUNT, 200)));

        // Beast Mutagen at amplifier 2 lasts 2000 ticks, longer than the rest of the test.
        p.addEffect(new MobEffectInstance(xyz.yfrostyf.toxony.registries.MobEffectRegistry.BEAST_MUTAGEN, 2000, 2));
        // A short Speed at amplifier 3 must be lowered to the configured cap while the mutagen is
        // active.
        p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 3));
        assertEquals(EffectsConfig.TOXONY_BEAST_MUTAGEN_VANILLA_SPEED_AMPLIFIER_CAP.get(), p.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        // a long speed potion already running is kept
        p.removeEffect(MobEffects.MOVEMENT_SPEED);
        // A 3600-tick Speed II is already running when the short strong one arrives. The unchanged
        // duration shows the long one was not replaced.
        p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 3600, 1));
        p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 3));
        assertEquals(3600, p.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());

        ResourceLocation toxonyDamage = ResourceLocation.fromNamespaceAndPath("toxony", "wolf_mutagen_damage_modifier");
        // Toxony's own wolf damage modifier is added by hand so the test can see it taken away.
        p.getAttribute(Attributes.ATTACK_DAMAGE).addTransientModifier(new AttributeModifier(toxonyDamage, 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        // Day time 18000 is night, and the handlers act on the next tick.
        p.serverLevel().setDayTime(18000);
        TestHost.tick(1);
        assertNull(p.getAttribute(Attributes.ATTACK_DAMAGE).getModifier(toxonyDamage));
        // Toxony's modifier is replaced by one under the lanraria namespace whose amount equals
        // the configured multiplier.
        assertEquals(EffectsConfig.TOXONY_BEAST_MUTAGEN_ATTACK_DAMAGE_MULTIPLIER.get(), p.getAttribute(Attributes.ATTACK_DAMAGE)
                .getModifier(ResourceLocation.fromNamespaceAndPath("lanraria", "toxony_beast_mutagen_damage_modifier")).amount(), 1e-9);
        assertNotNull(p.getAttribute(Attributes.MOVEMENT_SPEED)
                .getModifier(ResourceLocation.fromNamespaceAndPath("lanraria", "toxony_night_predator_speed_modifier")));
        // Day time 1000 is daytime, so one tick later the speed modifier must be gone.
        p.serverLevel().setDayTime(1000);
        TestHost.tick(1);
        assertNull(p.getAttribute(Attributes.MOVEMENT_SPEED)
                .getModifier(ResourceLocation.fromNamespaceAndPath("lanraria", "toxony_night_predator_speed_modifier")), "night predator only at night");
    }

    @Test
    void necroticMutagenResurrectionWaitsForTheRealTimeCooldown() throws Exception {
        ServerPlayer p = TestHost.player("BalNecro");
        // The cooldown is saved and cut to one second so the test can wait it out. The finally
        // block restores it.
        Integer oldCooldown = EffectsConfig.TOXONY_NECROTIC_MUTAGEN_RESURRECTION_COOLDOWN_REAL_SECONDS.get();
        EffectsConfig.TOXONY_NECROTIC_MUTAGEN_RESURRECTION_COOLDOWN_REAL_SECONDS.set(1);
        try {
            MutagenData toxony = p.getData(DataAttachmentRegistry.MUTAGEN_DATA);
            NecroticResurrectionData ours = p.getData(ToxonyAttachments.NECROTIC_RESURRECTION_DATA.get());
            p.addEffect(new MobEffectInstance(xyz.yfrostyf.toxony.registries.MobEffectRegistry.NECROTIC_MUTAGEN, 100000, 2));
            // Right after the mutagen is applied, the resurrection is inactive and Toxony's own
            // cooldown is parked at Integer.MAX_VALUE, so it cannot count down on its own.
            assertFalse(toxony.getBool("resurrection_active"));
            assertEquals(Integer.MAX_VALUE, toxony.getInt("resurrection_cooldown"));
            TestHost.tick(20);
            assertFalse(ours.isReady(), "frozen while the cooldown runs");

            // Waits 1100 ms of real time, just past the one-second cooldown; game ticks alone
            // would not end it.
            Thread.sleep(1100);
            TestHost.tick(20);
            assertTrue(ours.isReady());
            // Once ready, Toxony's data is set active with a zero cooldown so Toxony can use the
            // resurrection.
            assertTrue(toxony.getBool("resurrection_active"));
            assertEquals(0, toxony.getInt("resurrection_cooldown"));

            toxony.addBool("resurrection_active", false); // Toxony spent the resurrection
            TestHost.tick(20);
            assertFalse(ours.isReady());
            assertEquals(Integer.MAX_VALUE, toxony.getInt("resurrection_cooldown"), "the next one waits for the cooldown again");
        } finally {
            EffectsConfig.TOXONY_NECROTIC_MUTAGEN_RESURRECTION_COOLDOWN_REAL_SECONDS.set(oldCooldown);
        }
    }
}
