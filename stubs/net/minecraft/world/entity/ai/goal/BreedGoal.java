// Stand-in for Minecraft's BreedGoal (not the real class): the goal's settings are kept; no AI loop runs it.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final double speedModifier;
    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal; this.speedModifier = speedModifier;
    }
    @Override public boolean canUse() { return animal.isInLove(); }
}
