/*
 * Makes an acid rain spell from another mod land where the caster looks. The pre-cast hook casts a
 * ray from the caster, moves the hit point to ground level, shows a targeted-area marker and
 * stores its center in the caster's MagicData. onCast then reads that center and asks
 * GametechSpellbooksCompat to spawn the area effect there. Both injections cancel the spell's own
 * code, so these two steps replace it completely. @Pseudo lets the mixin target a class that may
 * not exist at build time.
 */
package net.lanraria.skins.mixin;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ICastData;
import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.entity.spells.target_area.TargetedAreaEntity;
import io.redspace.ironsspellbooks.spells.TargetAreaCastData;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.lanraria.compat.gametechbcsspellbooks.GametechSpellbooksCompat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(
        targets = "com.gametechbc.gametechbcsspellbooks.spells.nature.AcidRainSpell",
        remap = false
)
public abstract class AcidRainSpellMixin {

    /**
     * Runs first and always returns true, so none of the spell's own precondition code runs.
     */
    @Inject(
            method = "checkPreCastConditions(Lnet/minecraft/world/level/Level;ILnet/minecraft/world/entity/LivingEntity;Lio/redspace/ironsspellbooks/api/magic/MagicData;)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void lanraria$useLookTarget(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData, CallbackInfoReturnable<Boolean> cir) {
        float radius = lanraria$getRadius(spellLevel);
        HitResult hitResult = Utils.raycastForEntity(level, entity, 32, true, 0.15f);
        // The hit location is moved to ground level before use, so the marker and the later effect
        // share the same grounded center.
        Vec3 spawn = Utils.moveToRelativeGroundLevel(level, hitResult.getLocation(), 6);
        TargetedAreaEntity area = TargetedAreaEntity.createTargetAreaEntity(level, spawn, radius, Utils.packRGB(lanraria$self().getTargetingColor()));
        // This stored data is the only link to onCast; if it is missing or of another type when
        // onCast runs, nothing spawns.
        playerMagicData.setAdditionalCastData(new TargetAreaCastData(spawn, area));
        cir.setReturnValue(true);
    }

    @Inject(
            method = "onCast(Lnet/minecraft/world/level/Level;ILnet/minecraft/world/entity/LivingEntity;Lio/redspace/ironsspellbooks/api/spells/CastSource;Lio/redspace/ironsspellbooks/api/magic/MagicData;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void lanraria$spawnAtLookPoint(Level world, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData, CallbackInfo ci) {
        ICastData castData = playerMagicData.getAdditionalCastData();
        if (castData instanceof TargetAreaCastData targetAreaCastData) {
            Vec3 spawn = targetAreaCastData.getCenter();
            // Radius and amplifier come from the same spell level as the pre-cast marker, so the
            // effect matches the area that was shown.
            boolean spawned = GametechSpellbooksCompat.spawnAcidRainAoe(
                    world,
                    entity,
                    spawn,
                    lanraria$getRadius(spellLevel),
                    lanraria$getDuration(),
                    lanraria$getCorrodedAmplifier(spellLevel, entity)
            );

            // The finish sound plays only when the helper reports that the effect spawned.
            if (spawned) {
                lanraria$self().playSound(lanraria$self().getCastFinishSound(), entity);
            }
            ci.cancel();
            return;
        }

        // Without stored target data the cast is still cancelled, so nothing happens and no sound
        // plays.
        ci.cancel();
    }

    private AbstractSpell lanraria$self() {
        return (AbstractSpell) (Object) this;
    }

    private static float lanraria$getRadius(int spellLevel) {
        // Radius grows by 2 per level: level 1 gives 4.0 and level 3 gives 8.0. The same value
        // sizes both the marker and the spawned area.
        return 2.0f + spellLevel * 2.0f;
    }

    private int lanraria$getCorrodedAmplifier(int spellLevel, LivingEntity caster) {
        // Spell power is doubled and then truncated toward zero; for example, power 1.7 gives 3.4
        // and so amplifier 3.
        return (int) (lanraria$self().getSpellPower(spellLevel, caster) * 2.0f);
    }

    private static int lanraria$getDuration() {
        // A fixed 140 is passed as the duration, whatever the spell level.
        return 140;
    }
}
