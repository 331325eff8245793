/*
 * Indexes ban rules by parsed item id so that lookups from an ItemStack avoid string handling. A
 * second set holds the ids that have an active rule, which lets findMatching and findAny turn most
 * stacks away with one hash check.
 */
package net.lanraria.banitem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class BanItemCache {

    private final Map<ResourceLocation, BanItemRule> baseRules = new HashMap<>();
    /**
     * This set only grows between clear calls. findMatching and findAny still recheck isActive, so
     * a stale id here just falls through to the rule test.
     */
    private final Set<ResourceLocation> itemIdsWithAnyActiveRule = new HashSet<>();

    public void clear() {
        baseRules.clear();
        itemIdsWithAnyActiveRule.clear();
    }

    public void add(BanItemRule rule) {
        ResourceLocation itemKey = ResourceLocation.tryParse(rule.getItemId());
        // Ids that tryParse rejects are skipped entirely, so such a rule is never matched and
        // never reported as a conflict.
        if (itemKey == null) return;

        if (rule.isActive()) {
            itemIdsWithAnyActiveRule.add(itemKey);
        }

        baseRules.put(itemKey, rule);
    }

    /**
     * Returns the rule for the id whatever its status. For example, "stone" finds a rule stored
     * for "minecraft:stone" because both parse to the same key.
     */
    public BanItemRule findConflict(String itemId) {
        ResourceLocation itemKey = ResourceLocation.tryParse(itemId);
        if (itemKey == null) return null;
        return baseRules.get(itemKey);
    }

    public BanItemRule findMatching(ItemStack stack, BanItemFlag flag) {
        if (stack.isEmpty()) return null;

        ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemKey == null) return null;

        if (!itemIdsWithAnyActiveRule.contains(itemKey)) {
            return null;
        }

        BanItemRule baseRule = baseRules.get(itemKey);
        if (baseRule != null && baseRule.isActive() && baseRule.hasFlag(flag)) {
            return baseRule;
        }

        return null;
    }

    public BanItemRule findAny(ItemStack stack) {
        if (stack.isEmpty()) return null;

        ResourceLocation itemKey = BuiltInRegistries.ITEM.getKey(stack.getItem());
        if (itemKey == null) return null;

        if (!itemIdsWithAnyActiveRule.contains(itemKey)) {
            return null;
        }

        BanItemRule baseRule = baseRules.get(itemKey);
        if (baseRule != null && baseRule.isActive()) {
            return baseRule;
        }

        return null;
    }
}
