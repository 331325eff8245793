// Stand-in for Iron's Spells' DefaultConfig (not the real class): a spell's default rarity, school, levels and cooldown.
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import net.minecraft.resources.ResourceLocation;

public class DefaultConfig {
    public int maxLevel = -1;
    public SpellRarity minRarity;
    public ResourceLocation schoolResource;
    public double cooldownInSeconds = -1;
    public boolean enabled = true;
    public boolean allowCrafting = true;

    public DefaultConfig setMaxLevel(int maxLevel) { this.maxLevel = maxLevel; return this; }
    public DefaultConfig setMinRarity(SpellRarity rarity) { this.minRarity = rarity; return this; }
    public DefaultConfig setSchoolResource(ResourceLocation school) { this.schoolResource = school; return this; }
    public DefaultConfig setCooldownSeconds(double seconds) { this.cooldownInSeconds = seconds; return this; }
    public DefaultConfig setAllowCrafting(boolean allowCrafting) { this.allowCrafting = allowCrafting; return this; }
    public DefaultConfig build() {
        if (maxLevel < 0 || minRarity == null || schoolResource == null || cooldownInSeconds < 0)
            throw new IllegalStateException("Incomplete spell default config");
        return this;
    }
}
