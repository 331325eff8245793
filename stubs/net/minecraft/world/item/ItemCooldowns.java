// Stand-in for Minecraft's ItemCooldowns (not the real class): per-item cooldowns counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, CooldownInstance> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0.0F) > 0.0F; }

    public float getCooldownPercent(Item item, float partialTicks) {
        CooldownInstance c = cooldowns.get(item);
        if (c == null) return 0.0F;
        float total = c.endTime - c.startTime;
        float left = c.endTime - (tickCount + partialTicks);
        return total <= 0 ? 0.0F : Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void tick() {
        tickCount++;
        cooldowns.entrySet().removeIf(e -> e.getValue().endTime <= tickCount);
    }

    /**
     * Unlike Minecraft, starting or expiring a cooldown calls no start or end hook for a subclass.
     */
    public void addCooldown(Item item, int ticks) { cooldowns.put(item, new CooldownInstance(tickCount, tickCount + ticks)); }

    record CooldownInstance(int startTime, int endTime) {}
}
