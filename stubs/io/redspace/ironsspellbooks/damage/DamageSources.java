// Stand-in for Iron's Spells' DamageSources (not the real class): applies spell damage to an entity.
package io.redspace.ironsspellbooks.damage;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    /**
     * Nothing in this stub reads this set, so knockback is never cancelled. Iron's Spells cancels
     * the marked entity's next knockback.
     */
    private static final Set<LivingEntity> IGNORE_KNOCKBACK = Collections.newSetFromMap(new WeakHashMap<>());

    public static boolean applyDamage(Entity target, float amount, DamageSource source) {
        if (target instanceof LivingEntity living && source instanceof SpellDamageSource spellSource) {
            if (spellSource.hasCustomIFrames()) living.invulnerableTime = 0;
            if (spellSource.getEntity() instanceof LivingEntity caster && caster.isAlliedTo(target)) return false;
            boolean hit = living.hurt(source, amount);
            if (spellSource.hasCustomIFrames() && hit) living.invulnerableTime = spellSource.getIFrames();
            IGNORE_KNOCKBACK.remove(living);
            return hit;
        }
        return target.hurt(source, amount);
    }

    public static void ignoreNextKnockback(LivingEntity entity) {
        IGNORE_KNOCKBACK.add(entity);
    }
}
