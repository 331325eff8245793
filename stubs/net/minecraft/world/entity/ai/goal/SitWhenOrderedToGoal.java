// Stand-in for Minecraft's SitWhenOrderedToGoal (not the real class): the goal's settings are kept; no AI loop runs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;
    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
    }
    @Override public boolean canUse() { return mob.isTame() && mob.isOrderedToSit(); }
}
