// Stand-in for Minecraft's LookAtPlayerGoal (not the real class): the goal's settings are kept; no AI loop runs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    protected final Mob mob;
    protected final Class<? extends LivingEntity> lookAtType;
    protected final float lookDistance;
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob; this.lookAtType = lookAtType; this.lookDistance = lookDistance;
    }
    /**
     * The real goal also rolls a chance and searches for a nearby entity of the given type.
     */
    @Override public boolean canUse() { return mob.getTarget() == null; }
}
