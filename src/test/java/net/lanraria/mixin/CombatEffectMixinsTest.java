/*
 * Calls the double-jump, familiar, root, timedoor and hemorrhage mixin handlers directly through
 * MixinHandlers.call, with real callback objects. Each test checks what a handler returns or
 * cancels against the values in EffectsConfig and IronsConfig. A cancelled callback with a value
 * means the handler overrides the target; an uncancelled one lets the target's own code run.
 * Config switches flipped in a test are restored in finally blocks.
 */
package net.lanraria.mixin;

import static net.lanraria.mixin.MixinHandlers.*;
import static org.junit.jupiter.api.Assertions.*;

import com.klikli_dev.occultism.registry.OccultismEffects;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.lanraria.TestHost;
import net.lanraria.config.EffectsConfig;
import net.lanraria.config.IronsConfig;
import net.lanraria.pvp.PvpCombatUtil;
import net.lanraria.skins.mixin.DoubleJumpEffectMixin;
import net.lanraria.skins.mixin.FamiliarEventHandlerMixin;
import net.lanraria.skins.mixin.HemorrhageEffectMixin;
import net.lanraria.skins.mixin.MovementUtilMixin;
import net.lanraria.skins.mixin.RootSpellDurationMixin;
import net.lanraria.skins.mixin.TimedoorPlayerOnlyMixin;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class CombatEffectMixinsTest {

    /**
     * Runs the jump-cap handler as at HEAD, with no original value. If the result is uncancelled,
     * the target's own jump count stands.
     */
    private static CallbackInfoReturnable<Integer> maxJumps(ServerPlayer player) {
        CallbackInfoReturnable<Integer> cir = cir(null);
        call(DoubleJumpEffectMixin.class, "lanraria$capToOneExtraJump", player, cir);
        return cir;
    }

    /**
     * Builds a 4-point fall-damage event for the player and reports whether the handler cancelled
     * the familiar's fall protection for it.
     */
    private static boolean fallProtectionSkipped(ServerPlayer player) {
        CallbackInfo ci = ci();
        call(FamiliarEventHandlerMixin.class, "lanraria$disableDrikwingFallProtectionInPvp",
                new LivingIncomingDamageEvent(player, new DamageContainer(player.damageSources().fall(), 4.0F)), ci);
        return ci.isCancelled();
    }

    @Test
    void occultismDoubleJumpIsCappedScaledAndOffInPvp() {
        ServerPlayer jumper = TestHost.player("MixCbJumper");
        ServerPlayer foe = TestHost.player("MixCbFoe");
        assertFalse(maxJumps(jumper).isCancelled(), "no effect: Occultism decides");
        // With the effect active, the handler returns the configured maximum whatever the
        // amplifier, here 3.
        jumper.addEffect(new MobEffectInstance(OccultismEffects.DOUBLE_JUMP, 600, 3));
        assertEquals(EffectsConfig.OCCULTISM_DOUBLE_JUMP_MAX_EXTRA_JUMPS.get(), maxJumps(jumper).getReturnValue());
        // With the nerf switched off the handler stands aside. The finally block turns it back on
        // for the checks that follow.
        EffectsConfig.ENABLE_OCCULTISM_DOUBLE_JUMP_NERF.set(false);
        try {
            assertFalse(maxJumps(jumper).isCancelled());
        } finally {
            EffectsConfig.ENABLE_OCCULTISM_DOUBLE_JUMP_NERF.set(true);
        }

        // MovementUtil.doubleJump: the jump's impulse is scaled by the configured multiplier
        jumper.setDeltaMovement(0, 0, 0);
        // A vanilla jump from rest gives the reference upward speed. The handler, also run from
        // rest, must give that speed times the configured multiplier, within 1e-9.
        jumper.jumpFromGround();
        double vanillaRise = jumper.getDeltaMovement().y;
        assertTrue(vanillaRise > 0);
        jumper.setDeltaMovement(0, 0, 0);
        call(MovementUtilMixin.class, "lanraria$scaleDoubleJumpImpulse", jumper);
        assertEquals(vanillaRise * EffectsConfig.OCCULTISM_DOUBLE_JUMP_VERTICAL_MULTIPLIER.get(), jumper.getDeltaMovement().y, 1e-9);

        // Outside PvP the fall protection stays. One hit from another player marks the jumper as
        // in PvP, which cuts extra jumps to 0 and skips that protection.
        assertFalse(fallProtectionSkipped(jumper));
        jumper.hurt(jumper.damageSources().playerAttack(foe), 1.0F);
        assertTrue(PvpCombatUtil.isInPvp(jumper));
        assertEquals(0, maxJumps(jumper).getReturnValue());
        assertTrue(fallProtectionSkipped(jumper), "the Drikwing's fall protection is off in PvP");
    }

    @Test
    void rootDurationTimedoorsAndHemorrhageFollowTheirRules() {
        ServerPlayer caster = TestHost.player("MixCbCaster");
        CallbackInfoReturnable<Integer> root = cir(null);
        // For a level-3 root the handler returns round(3 × seconds per level × 20) ticks; for
        // example, 1.5 seconds per level gives 90.
        call(RootSpellDurationMixin.class, "lanraria$overrideRootDuration", 3, caster, root);
        assertEquals((int) Math.round(3 * IronsConfig.ROOT_DURATION_SECONDS_PER_LEVEL.get() * 20), root.getReturnValue());
        // With the override off the handler does not cancel, so the spell's own duration applies.
        IronsConfig.ENABLE_ROOT_DURATION_OVERRIDE.set(false);
        try {
            CallbackInfoReturnable<Integer> vanilla = cir(null);
            call(RootSpellDurationMixin.class, "lanraria$overrideRootDuration", 3, caster, vanilla);
            assertFalse(vanilla.isCancelled());
        } finally {
            IronsConfig.ENABLE_ROOT_DURATION_OVERRIDE.set(true);
        }

        CallbackInfoReturnable<Boolean> wolfThrough = cir(null);
        // A wolf is refused passage (return value false), while a player leaves the callback
        // untouched.
        call(TimedoorPlayerOnlyMixin.class, "lanraria$allowOnlyPlayers", EntityType.WOLF.create(caster.serverLevel()), caster.serverLevel(), wolfThrough);
        assertEquals(false, wolfThrough.getReturnValue());
        CallbackInfoReturnable<Boolean> playerThrough = cir(null);
        call(TimedoorPlayerOnlyMixin.class, "lanraria$allowOnlyPlayers", caster, caster.serverLevel(), playerThrough);
        assertFalse(playerThrough.isCancelled());

        // HemorrhageEffect's constructor reads the blood spell power instead of the generic one
        assertSame(AttributeRegistry.BLOOD_SPELL_POWER, call(HemorrhageEffectMixin.class, "lanraria$useBloodSpellPower"));
    }
}
