// Stand-in for NeoForge's MobEffectEvent (not the real class): posted when an effect is about to be applied to, or was added to, a living entity.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public abstract class MobEffectEvent extends LivingEvent {
    protected final MobEffectInstance effectInstance;

    protected MobEffectEvent(LivingEntity living, MobEffectInstance effectInstance) {
        super(living);
        this.effectInstance = effectInstance;
    }

    public MobEffectInstance getEffectInstance() { return effectInstance; }

    public static class Applicable extends MobEffectEvent {
        public enum Result { APPLY, DEFAULT, DO_NOT_APPLY }

        private final Entity source;
        private Result result = Result.DEFAULT;

        public Applicable(LivingEntity living, MobEffectInstance effectInstance, Entity source) {
            super(living, effectInstance);
            this.source = source;
        }

        public Entity getEffectSource() { return source; }
        public void setResult(Result result) { this.result = result; }
        public Result getResult() { return result; }

        public boolean getApplicationResult() {
            if (result == Result.APPLY) return true;
            return result == Result.DEFAULT && getEntity().canBeAffected(effectInstance);
        }
    }

    public static class Added extends MobEffectEvent {
        /**
         * NeoForge offers getOldEffectInstance(); this stub stores the replaced effect but gives
         * no getter for it.
         */
        private final MobEffectInstance oldEffectInstance;
        private final Entity source;

        public Added(LivingEntity living, MobEffectInstance oldEffectInstance, MobEffectInstance newEffectInstance, Entity source) {
            super(living, newEffectInstance);
            this.oldEffectInstance = oldEffectInstance;
            this.source = source;
        }

        public Entity getEffectSource() { return source; }
    }
}
