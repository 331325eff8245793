/*
 * Stores every ban rule as world saved data and keeps a BanItemCache in step with the rule map.
 * The rules live in an insertion-ordered map keyed by the item id string. Each mutator updates the
 * map, then the cache, then calls setDirty so the game writes the data on its next save. Lookups
 * from item stacks go through the cache, while listing and info read the map.
 */
package net.lanraria.banitem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;

public class BanItemData extends SavedData {

    private static final String DATA_NAME = "lanraria_ban_items";

    private final Map<String, BanItemRule> rules = new LinkedHashMap<>();
    private final BanItemCache cache = new BanItemCache();

    /**
     * Whatever level is passed, the data lives on the overworld, so all dimensions share one
     * instance. computeIfAbsent loads the DATA_NAME data on first use, or creates an empty
     * instance if there is none.
     */
    public static BanItemData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new Factory<>(BanItemData::new, BanItemData::load, null),
                DATA_NAME
        );
    }

    public static BanItemData load(CompoundTag tag, HolderLookup.Provider provider) {
        BanItemData data = new BanItemData();

        ListTag rulesList = tag.getList("Rules", Tag.TAG_COMPOUND);
        for (int i = 0; i < rulesList.size(); i++) {
            BanItemRule rule = BanItemRule.load(rulesList.getCompound(i));
            // A later entry with the same id replaces an earlier one.
            data.rules.put(rule.getItemId(), rule);
        }

        // The cache is not saved, so it must be rebuilt after loading; otherwise every stack
        // lookup would miss.
        data.rebuildCache();
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag rulesList = new ListTag();
        for (BanItemRule rule : rules.values()) {
            rulesList.add(rule.save());
        }
        tag.put("Rules", rulesList);
        return tag;
    }

    public Collection<BanItemRule> getRules() {
        return new ArrayList<>(rules.values());
    }

    public BanItemRule getRule(String itemId) {
        return rules.get(itemId);
    }

    public BanItemRule addRule(BanItemRule rule) {
        // Conflicts are checked through the cache's parsed keys. "stone" is refused when
        // "minecraft:stone" exists, but ids that do not parse are never reported as conflicts.
        BanItemRule conflict = cache.findConflict(rule.getItemId());
        if (conflict != null) {
            throw new IllegalArgumentException("Já existe uma regra para esse item: " + conflict.getItemId());
        }

        rules.put(rule.getItemId(), rule);
        cache.add(rule);
        setDirty();
        return rule;
    }

    public boolean removeRule(String itemId) {
        BanItemRule removed = rules.remove(itemId);
        if (removed == null) return false;

        // The cache has no removal, and its active-id set only grows, so it is rebuilt from the
        // map after every removal or status change.
        rebuildCache();
        setDirty();
        return true;
    }

    public boolean setStatus(String itemId, BanItemStatus status, String updatedBy) {
        BanItemRule rule = rules.get(itemId);
        if (rule == null) return false;

        rule.setStatus(status, updatedBy);
        rebuildCache();
        setDirty();
        return true;
    }

    public BanItemRule findMatching(ItemStack stack, BanItemFlag flag) {
        return cache.findMatching(stack, flag);
    }

    public BanItemRule findAny(ItemStack stack) {
        return cache.findAny(stack);
    }

    public List<BanItemRule> listByStatus(BanItemStatus status) {
        List<BanItemRule> result = new ArrayList<>();
        for (BanItemRule rule : rules.values()) {
            if (rule.getStatus() == status) {
                result.add(rule);
            }
        }
        return result;
    }

    public List<String> getActiveBaseItemIds() {
        // The TreeSet sorts and deduplicates the ids, and passing them through ResourceLocation
        // normalises them, so "stone" becomes "minecraft:stone".
        Set<String> itemIds = new TreeSet<>();

        for (BanItemRule rule : rules.values()) {
            if (!rule.isActive()) continue;

            ResourceLocation itemId = ResourceLocation.tryParse(rule.getItemId());
            if (itemId != null) {
                itemIds.add(itemId.toString());
            }
        }

        return new ArrayList<>(itemIds);
    }

    private void rebuildCache() {
        cache.clear();
        for (BanItemRule rule : rules.values()) {
            cache.add(rule);
        }
    }
}
