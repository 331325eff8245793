// Stand-in for Minecraft's RandomLookAroundGoal (not the real class): the goal's settings are kept; no AI loop runs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;
    public RandomLookAroundGoal(Mob mob) {
        this.mob = mob;
    }
    @Override public boolean canUse() { return mob.getRandom().nextFloat() < 0.02F; }
}
