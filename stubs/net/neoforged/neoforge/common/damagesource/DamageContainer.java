// Stand-in for NeoForge's DamageContainer (not the real class): the damage of one hit as it passes through the damage events.
package net.neoforged.neoforge.common.damagesource;

import net.minecraft.world.damagesource.DamageSource;

public class DamageContainer {
    private final DamageSource source;
    private final float originalDamage;
    private float newDamage;
    private int invulnerabilityTicks = 20;

    public DamageContainer(DamageSource source, float originalDamage) {
        this.source = source;
        this.originalDamage = originalDamage;
        this.newDamage = originalDamage;
    }

    public DamageSource getSource() { return source; }
    public float getNewDamage() { return newDamage; }
    public void setNewDamage(float damage) { this.newDamage = damage; }
    public int getPostAttackInvulnerabilityTicks() { return invulnerabilityTicks; }
    public void setPostAttackInvulnerabilityTicks(int ticks) { this.invulnerabilityTicks = ticks; }
}
