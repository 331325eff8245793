/*
 * Immutable override value: hidden forces tier to 0, otherwise the tier must lie in 1..1000.
 */
package net.lanraria.itemtier;

public record ItemTierOverride(int tier, boolean hidden) {
    public ItemTierOverride {
        // Normalising to 0 makes every hidden override equal, which the change checks in
        // ItemTierData rely on.
        if (hidden) {
            tier = 0;
        } else if (tier < 1 || tier > 1000) {
            throw new IllegalArgumentException("Tier fora do intervalo permitido: " + tier);
        }
    }

    public static ItemTierOverride tier(int tier) {
        return new ItemTierOverride(tier, false);
    }

    public static ItemTierOverride hiddenOverride() {
        return new ItemTierOverride(0, true);
    }
}
