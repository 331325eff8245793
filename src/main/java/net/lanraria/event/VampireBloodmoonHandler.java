/*
 * Tracks bite stacks on players and turns them into an Anemia effect with attribute penalties, and
 * gives vampires attribute buffs while a bloodmoon night is active. All lasting state sits in the
 * player's VAMPIRE_BLOOD_DATA attachment. Stack decay is lazy: every public entry point calls
 * refreshBiteDebuff first, so missed decay steps are caught up before anything reads the count.
 * The tick handler runs once per player per update interval, decaying stacks, reconciling anemia
 * and then syncing buffs. Login, respawn, dimension change and clone clear the cached "applied"
 * flags so the transient modifiers are rebuilt from the stored data.
 */
package net.lanraria.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.lanraria.compat.ironsspellbooks.IronsSpellsCompat;
import net.lanraria.config.GeneralConfig;
import net.lanraria.init.LanrariaModMobEffects;
import net.lanraria.vampire.VampireAttachments;
import net.lanraria.vampire.VampireBloodData;
import net.lanraria.vampire.VampireBloodmoonRules;

@EventBusSubscriber(modid = "lanraria")
public class VampireBloodmoonHandler {
    /**
     * Fixed modifier ids let each bonus or penalty be found, replaced and removed later. Bloodmoon
     * and anemia ids differ, so both can sit on the same attribute, such as movement speed, at
     * once.
     */
    private static final ResourceLocation VAMPIRE_BLOODMOON_SPEED_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "vampire_bloodmoon_speed_bonus");
    private static final ResourceLocation VAMPIRE_BLOODMOON_ATTACK_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "vampire_bloodmoon_attack_damage_bonus");
    private static final ResourceLocation VAMPIRE_BLOODMOON_MAX_HEALTH_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "vampire_bloodmoon_max_health_bonus");
    private static final ResourceLocation VAMPIRE_BLOODMOON_BLOOD_SPELL_POWER_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "vampire_bloodmoon_blood_spell_power_bonus");
    private static final ResourceLocation ANEMIA_SPEED_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "anemia_speed_penalty");
    private static final ResourceLocation ANEMIA_ATTACK_DAMAGE_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "anemia_attack_damage_penalty");
    private static final ResourceLocation ANEMIA_BLOOD_MAGIC_RESIST_MODIFIER_ID = ResourceLocation.fromNamespaceAndPath("lanraria", "anemia_blood_magic_resist_penalty");

    private VampireBloodmoonHandler() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Only server-side players are processed; the attachment and attribute changes are server
        // state.
        if (!(event.getEntity() instanceof ServerPlayer player) || player.level().isClientSide()) {
            return;
        }

        long gameTime = player.level().getGameTime();
        // Most ticks return here, so decay, anemia and buffs update at most once per interval for
        // each player.
        if (!shouldProcessThisTick(player, gameTime)) {
            return;
        }

        // Decay runs before the anemia check so the tier reflects current stacks; the buffs are
        // independent of stacks and come last.
        refreshBiteDebuff(player, gameTime);
        ensureAnemiaConsistency(player, gameTime);
        syncBloodmoonBuffs(player);
    }

    /**
     * Attribute modifiers are added as transient, so after login, respawn, dimension change or
     * clone they are rebuilt from the attachment rather than trusted to still be present.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && !player.level().isClientSide()) {
            restorePersistentState(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && !player.level().isClientSide()) {
            restorePersistentState(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player && !player.level().isClientSide()) {
            restorePersistentState(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer player && !player.level().isClientSide()) {
            restorePersistentState(player);
        }
    }

    /**
     * Decays the target's stacks first, then adds a per-stack bonus on top of the base damage. For
     * example, base 4, 3 effective stacks and a per-stack value of 0.5 give 5.5, plus the flat
     * bonus if the attacker's level is in a bloodmoon night.
     */
    public static float calculateBiteDamage(ServerPlayer attacker, ServerPlayer target, float baseDamage, long gameTime) {
        refreshBiteDebuff(target, gameTime);

        VampireBloodData data = target.getData(VampireAttachments.VAMPIRE_BLOOD_DATA);
        // Only effective stacks count, so stacks stored above the effective cap add no damage.
        int currentStacks = getEffectiveStacks(data.getBiteStacks());
        float damage = baseDamage + currentStacks * ((Double) GeneralConfig.VAMPIRE_BITE_DAMAGE_PER_STACK.get()).floatValue();

        if (VampireBloodmoonRules.isBloodmoonNightActive(attacker.serverLevel())) {
            damage += ((Double) GeneralConfig.VAMPIRE_BITE_BLOODMOON_BONUS_DAMAGE.get()).floatValue();
        }
        return damage;
    }

    public static void applyBiteStack(ServerPlayer target, long gameTime) {
        refreshBiteDebuff(target, gameTime);

        VampireBloodData data = target.getData(VampireAttachments.VAMPIRE_BLOOD_DATA);
        // The storage cap comes from VAMPIRE_BITE_MAX_STACKS and is at least 1. It is separate
        // from the effective cap, so stored stacks can exceed the number that has any effect.
        int maxStacks = Math.max(1, (Integer) GeneralConfig.VAMPIRE_BITE_MAX_STACKS.get());
        int newStacks = Math.min(maxStacks, data.getBiteStacks() + 1);
        data.setBiteStacks(newStacks);
        // Each bite pushes the next decay a full interval past now, so steady biting keeps every
        // stack alive.
        data.setNextBiteDecayTick(gameTime + Math.max(1, (Integer) GeneralConfig.VAMPIRE_BITE_STACK_DECAY_TICKS.get()));
        // Anemia is reconciled right away so the new tier takes effect without waiting for the
        // target's shard tick.
        ensureAnemiaConsistency(target, gameTime);
    }

    public static void refreshBiteDebuff(ServerPlayer player, long gameTime) {
        VampireBloodData data = player.getData(VampireAttachments.VAMPIRE_BLOOD_DATA);
        if (data.getBiteStacks() <= 0) {
            return;
        }

        int decayInterval = Math.max(1, (Integer) GeneralConfig.VAMPIRE_BITE_STACK_DECAY_TICKS.get());
        long nextDecayTick = data.getNextBiteDecayTick();
        // A next-decay tick of 0 or less means no timer is set, and stacks do not decay.
        if (nextDecayTick > 0 && gameTime >= nextDecayTick) {
            // One stack decays at nextDecayTick, plus one more for every full interval since then
            long elapsedTicks = gameTime - nextDecayTick;
            // Example: 4 stacks, next decay at 100, interval 40 and game time 185 give an elapsed
            // time of 85. That removes 1 + 2 = 3 stacks, leaving 1 with the next decay at 100 +
            // 120 = 220.
            int stacksToRemove = 1 + (int) (elapsedTicks / decayInterval);
            int remainingStacks = Math.max(0, data.getBiteStacks() - stacksToRemove);
            if (remainingStacks <= 0) {
                // Reaching zero clears the bite data instead of storing 0 stacks with a stale
                // timer.
                data.clearBiteData();
            } else {
                data.setBiteStacks(remainingStacks);
                data.setNextBiteDecayTick(nextDecayTick + (long) stacksToRemove * decayInterval);
            }
        }
    }

    public static void ensureAnemiaConsistency(ServerPlayer player, long gameTime) {
        refreshBiteDebuff(player, gameTime);

        VampireBloodData data = player.getData(VampireAttachments.VAMPIRE_BLOOD_DATA);
        int heavyTier = getHeavyTier(getEffectiveStacks(data.getBiteStacks()));
        boolean bloodmoonActive = VampireBloodmoonRules.isBloodmoonNightActive(player.serverLevel());
        // Below one heavy tier (fewer than 5 effective stacks), the effect, modifiers and cached
        // anemia state are all cleared.
        if (heavyTier <= 0) {
            if (player.hasEffect(LanrariaModMobEffects.ANEMIA)) {
                player.removeEffect(LanrariaModMobEffects.ANEMIA);
            }
            removeAnemiaModifiers(player);
            data.clearAnemiaState();
            return;
        }

        // Tier 1 maps to amplifier 0. For example, 12 effective stacks give tier 2 and amplifier
        // 1.
        int desiredAmplifier = heavyTier - 1;
        MobEffectInstance currentEffect = player.getEffect(LanrariaModMobEffects.ANEMIA);
        // The effect is re-added when missing, at the wrong level, or close to running out, so it
        // stays up while stacks remain.
        boolean shouldRefreshEffect = currentEffect == null
                || currentEffect.getAmplifier() != desiredAmplifier
                || currentEffect.getDuration() <= (Integer) GeneralConfig.ANEMIA_EFFECT_MIN_DURATION_TICKS.get();

        if (shouldRefreshEffect) {
            player.addEffect(new MobEffectInstance(
                    LanrariaModMobEffects.ANEMIA,
                    (Integer) GeneralConfig.ANEMIA_EFFECT_DURATION_TICKS.get(),
                    desiredAmplifier,
                    false,
                    true,
                    true
            ));
        }

        // Modifiers are rebuilt only when the amplifier or bloodmoon state changed from what was
        // last applied. The cached values in the data make this a no-op on most ticks.
        if (data.getAppliedAnemiaAmplifier() != desiredAmplifier
                || data.isAppliedAnemiaBloodmoon() != bloodmoonActive) {
            applyAnemiaModifiers(player, desiredAmplifier, bloodmoonActive);
            data.setAppliedAnemiaAmplifier(desiredAmplifier);
            data.setAppliedAnemiaBloodmoon(bloodmoonActive);
        }
    }

    /**
     * Returns the raw stored count after decay, which may exceed the effective cap used by the
     * other getters.
     */
    public static int getCurrentStacks(ServerPlayer player, long gameTime) {
        refreshBiteDebuff(player, gameTime);
        return player.getData(VampireAttachments.VAMPIRE_BLOOD_DATA).getBiteStacks();
    }

    public static int getCurrentHeavyTier(ServerPlayer player, long gameTime) {
        return getHeavyTier(getCurrentEffectiveStacks(player, gameTime));
    }

    public static int getCurrentLightStacks(ServerPlayer player, long gameTime) {
        return getLightStacks(getCurrentEffectiveStacks(player, gameTime));
    }

    public static int getCurrentEffectiveStacks(ServerPlayer player, long gameTime) {
        return getEffectiveStacks(getCurrentStacks(player, gameTime));
    }

    public static long getTicksUntilNextDecay(ServerPlayer player, long gameTime) {
        refreshBiteDebuff(player, gameTime);
        VampireBloodData data = player.getData(VampireAttachments.VAMPIRE_BLOOD_DATA);
        if (data.getBiteStacks() <= 0 || data.getNextBiteDecayTick() <= 0) {
            return 0;
        }
        // Returns 0 both when there are no stacks and when no timer is set.
        return Math.max(0L, data.getNextBiteDecayTick() - gameTime);
    }

    private static void restorePersistentState(ServerPlayer player) {
        VampireBloodData data = player.getData(VampireAttachments.VAMPIRE_BLOOD_DATA);
        // Desired amplifiers are never below 0, so -1 always differs and forces
        // ensureAnemiaConsistency to re-add the anemia modifiers.
        data.setAppliedAnemiaAmplifier(-1);
        data.setAppliedAnemiaBloodmoon(false);
        // With this flag false, syncBloodmoonBuffs re-applies the buffs if they should be active.
        // If they should not, it does nothing.
        data.setBloodmoonBuffsApplied(false);
        long gameTime = player.level().getGameTime();
        ensureAnemiaConsistency(player, gameTime);
        syncBloodmoonBuffs(player);
    }

    private static void syncBloodmoonBuffs(ServerPlayer player) {
        VampireBloodData data = player.getData(VampireAttachments.VAMPIRE_BLOOD_DATA);
        boolean shouldApply = (Boolean) GeneralConfig.ENABLE_VAMPIRE_BLOODMOON_BUFFS.get()
                && VampireBloodmoonRules.isVampire(player)
                && VampireBloodmoonRules.isBloodmoonNightActive(player.serverLevel());

        // Acts only on a change between wanted and recorded state, so attributes are not touched
        // every update.
        if (shouldApply == data.isBloodmoonBuffsApplied()) {
            return;
        }

        if (shouldApply) {
            applyBloodmoonBuffs(player);
        } else {
            removeBloodmoonBuffs(player);
        }

        data.setBloodmoonBuffsApplied(shouldApply);
    }

    private static void applyBloodmoonBuffs(ServerPlayer player) {
        replaceModifier(player.getAttribute(Attributes.MOVEMENT_SPEED), VAMPIRE_BLOODMOON_SPEED_MODIFIER_ID,
                (Double) GeneralConfig.VAMPIRE_BLOODMOON_SPEED_MULTIPLIER.get(), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        replaceModifier(player.getAttribute(Attributes.ATTACK_DAMAGE), VAMPIRE_BLOODMOON_ATTACK_DAMAGE_MODIFIER_ID,
                (Double) GeneralConfig.VAMPIRE_BLOODMOON_ATTACK_DAMAGE_MULTIPLIER.get(), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        replaceModifier(player.getAttribute(Attributes.MAX_HEALTH), VAMPIRE_BLOODMOON_MAX_HEALTH_MODIFIER_ID,
                (Double) GeneralConfig.VAMPIRE_BLOODMOON_MAX_HEALTH_MULTIPLIER.get(), AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);

        AttributeInstance bloodSpellPower = IronsSpellsCompat.getBloodSpellPowerAttribute(player);
        // Blood spell power uses ADD_MULTIPLIED_BASE, scaling only the base value, while the other
        // three buffs scale the total. A null attribute is skipped inside replaceModifier.
        replaceModifier(bloodSpellPower, VAMPIRE_BLOODMOON_BLOOD_SPELL_POWER_MODIFIER_ID,
                (Double) GeneralConfig.VAMPIRE_BLOODMOON_BLOOD_SPELL_POWER_MULTIPLIER.get(), AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    }

    private static void removeBloodmoonBuffs(ServerPlayer player) {
        removeModifier(player.getAttribute(Attributes.MOVEMENT_SPEED), VAMPIRE_BLOODMOON_SPEED_MODIFIER_ID);
        removeModifier(player.getAttribute(Attributes.ATTACK_DAMAGE), VAMPIRE_BLOODMOON_ATTACK_DAMAGE_MODIFIER_ID);
        removeModifier(player.getAttribute(Attributes.MAX_HEALTH), VAMPIRE_BLOODMOON_MAX_HEALTH_MODIFIER_ID);
        removeModifier(IronsSpellsCompat.getBloodSpellPowerAttribute(player), VAMPIRE_BLOODMOON_BLOOD_SPELL_POWER_MODIFIER_ID);

        // Losing the max health buff can leave current health above the new maximum, so it is
        // lowered to match.
        if (player.getHealth() > player.getMaxHealth()) {
            player.setHealth(player.getMaxHealth());
        }
    }

    private static void applyAnemiaModifiers(ServerPlayer player, int amplifier, boolean bloodmoonActive) {
        // Clears any older anemia modifiers so a change in tier or bloodmoon state does not leave
        // stale amounts.
        removeAnemiaModifiers(player);

        // Penalties grow linearly with tier. For example, a config base of 0.1 at amplifier 1
        // gives a scale of 2 and a modifier of -0.2.
        int scaleFactor = Math.max(1, amplifier + 1);
        // The config bases are positive magnitudes, and the leading minus turns them into
        // reductions.
        double speedPenalty = -(bloodmoonActive
                ? (Double) GeneralConfig.ANEMIA_BLOODMOON_SPEED_MULTIPLIER_BASE.get()
                : (Double) GeneralConfig.ANEMIA_NORMAL_SPEED_MULTIPLIER_BASE.get()) * scaleFactor;
        double attackPenalty = -(bloodmoonActive
                ? (Double) GeneralConfig.ANEMIA_BLOODMOON_ATTACK_DAMAGE_MULTIPLIER_BASE.get()
                : (Double) GeneralConfig.ANEMIA_NORMAL_ATTACK_DAMAGE_MULTIPLIER_BASE.get()) * scaleFactor;
        double bloodMagicResistPenalty = -(bloodmoonActive
                ? (Double) GeneralConfig.ANEMIA_BLOODMOON_BLOOD_MAGIC_RESIST_MULTIPLIER_BASE.get()
                : (Double) GeneralConfig.ANEMIA_NORMAL_BLOOD_MAGIC_RESIST_MULTIPLIER_BASE.get()) * scaleFactor;

        replaceModifier(player.getAttribute(Attributes.MOVEMENT_SPEED), ANEMIA_SPEED_MODIFIER_ID, speedPenalty, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        replaceModifier(player.getAttribute(Attributes.ATTACK_DAMAGE), ANEMIA_ATTACK_DAMAGE_MODIFIER_ID, attackPenalty, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        replaceModifier(IronsSpellsCompat.getBloodMagicResistAttribute(player), ANEMIA_BLOOD_MAGIC_RESIST_MODIFIER_ID, bloodMagicResistPenalty, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    private static void removeAnemiaModifiers(ServerPlayer player) {
        removeModifier(player.getAttribute(Attributes.MOVEMENT_SPEED), ANEMIA_SPEED_MODIFIER_ID);
        removeModifier(player.getAttribute(Attributes.ATTACK_DAMAGE), ANEMIA_ATTACK_DAMAGE_MODIFIER_ID);
        removeModifier(IronsSpellsCompat.getBloodMagicResistAttribute(player), ANEMIA_BLOOD_MAGIC_RESIST_MODIFIER_ID);
    }

    private static void replaceModifier(AttributeInstance attribute, ResourceLocation modifierId, double amount, AttributeModifier.Operation operation) {
        if (attribute == null) {
            return;
        }
        // Any modifier with this id is removed before the new one is added, so the amount can
        // change while the id stays the same.
        removeModifier(attribute, modifierId);
        // A zero amount leaves no modifier at all, so a zeroed config value removes that bonus or
        // penalty.
        if (amount != 0.0D) {
            attribute.addTransientModifier(new AttributeModifier(modifierId, amount, operation));
        }
    }

    private static void removeModifier(AttributeInstance attribute, ResourceLocation modifierId) {
        if (attribute != null && attribute.getModifier(modifierId) != null) {
            attribute.removeModifier(modifierId);
        }
    }

    // Every 5 effective stacks form one heavy tier; the remainder are light stacks
    private static int getHeavyTier(int stacks) {
        // For example, 12 effective stacks give tier 2; 4 give tier 0.
        return Math.max(0, stacks / 5);
    }

    private static int getLightStacks(int stacks) {
        // For example, 12 effective stacks give 2 light stacks.
        return Math.max(0, stacks % 5);
    }

    private static int getEffectiveStacks(int storedStacks) {
        // Negative stored values count as 0. The cap is at least 1, so, for example, 30 stored
        // stacks with a cap of 25 act as 25.
        int cappedStoredStacks = Math.max(0, storedStacks);
        int effectiveMaxStacks = Math.max(1, (Integer) GeneralConfig.VAMPIRE_BITE_EFFECTIVE_MAX_STACKS.get());
        return Math.min(cappedStoredStacks, effectiveMaxStacks);
    }

    // Spreads player updates across the interval by entity id so not all players are processed on the same tick
    private static boolean shouldProcessThisTick(ServerPlayer player, long gameTime) {
        int interval = Math.max(1, (Integer) GeneralConfig.VAMPIRE_UPDATE_INTERVAL_TICKS.get());
        // floorMod keeps the shard in range even for negative values. For example, with an
        // interval of 20, id 47 gets shard 7 and updates on ticks 7, 27, 47 and so on.
        int shard = Math.floorMod(player.getId(), interval);
        return Math.floorMod(gameTime, interval) == shard;
    }
}
