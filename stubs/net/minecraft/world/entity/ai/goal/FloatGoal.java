// Stand-in for Minecraft's FloatGoal (not the real class): the goal's settings are kept; no AI loop runs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    private final Mob mob;
    public FloatGoal(Mob mob) {
        this.mob = mob;
    }
    @Override public boolean canUse() { return mob.isInWater() || mob.isInLava(); }
}
