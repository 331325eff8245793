/*
 * Keeps every player's named homes in one overworld saved-data file, nested as player UUID, then
 * home name, then location. addHome always marks the data dirty, while removeHome marks it dirty
 * only when something was actually removed. save flattens the nested maps into a Players list of
 * per-player Homes lists, and load rebuilds each NamedGlobalVec3 field by field. Lookups for an
 * unknown player fall back to a new empty map instead of null.
 */
package net.lanraria.world.saveddata;

import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.tempad.api.locations.NamedGlobalVec3;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;

/**
 * Persistent home registry keyed by player UUID and home name.
 *
 * <p>Stores tempad {@link NamedGlobalVec3} objects, which contain the position, dimension, yaw, and color.
 */
// 全服家点存档，按"玩家 UUID -> 家名 -> 坐标"组织。
public class HomeStorage extends SavedData {
    
    private static final String DATA_NAME = "lanraria_homes";
    
    // 主映射结构：Map<玩家UUID, Map<家名, 坐标信息>>。
    private final Map<UUID, Map<String, NamedGlobalVec3>> homes = new HashMap<>();

    public static HomeStorage get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage()
                .computeIfAbsent(
                new Factory<>(HomeStorage::new, HomeStorage::load, null),
                        DATA_NAME
                );
    }

    public void addHome(UUID player, String name, NamedGlobalVec3 location) {
        // The player's inner map is created on their first home. A home with the same name
        // replaces the earlier one.
        homes.computeIfAbsent(player, k -> new HashMap<>()).put(name, location);
        setDirty();
    }

    public NamedGlobalVec3 getHome(UUID player, String name) {
        // An unknown player yields null here rather than a NullPointerException from the missing
        // inner map.
        return homes.getOrDefault(player, new HashMap<>()).get(name);
    }

    public boolean removeHome(UUID player, String name) {
        if (homes.containsKey(player)) {
            // Removing a player's last home leaves an empty inner map, which is saved as an empty
            // Homes list.
            boolean removed = homes.get(player).remove(name) != null;
            if (removed) setDirty();
            return removed;
        }
        return false;
    }

    public Map<String, NamedGlobalVec3> getHomes(UUID player) {
        // For a known player the stored map itself is returned. For an unknown player a new empty
        // map is returned and not kept, so writes to it go nowhere.
        return homes.getOrDefault(player, new HashMap<>());
    }

    public static HomeStorage load(CompoundTag tag, HolderLookup.Provider provider) {
        HomeStorage storage = new HomeStorage();

        // 10 is the compound tag type. A missing key or a list of another type yields an empty
        // list, so the load produces no homes.
        ListTag playersTag = tag.getList("Players", 10);
        for (int i = 0; i < playersTag.size(); i++) {
            CompoundTag playerEntry = playersTag.getCompound(i);
            // Reads the UUID in the form that putUUID writes in save.
            UUID playerId = playerEntry.getUUID("UUID");
            ListTag homesList = playerEntry.getList("Homes", 10);

            Map<String, NamedGlobalVec3> playerHomes = new HashMap<>();
            for (int j = 0; j < homesList.size(); j++) {
                CompoundTag homeTag = homesList.getCompound(j);

                String homeName = homeTag.getString("Name");
                double x = homeTag.getDouble("X");
                double y = homeTag.getDouble("Y");
                double z = homeTag.getDouble("Z");
                String dim = homeTag.getString("Dimension");
                float yRot = homeTag.getFloat("YRot");
                int color = homeTag.getInt("Color");

                // The Dimension string must be a valid resource location, for example
                // "minecraft:the_nether", or parsing it fails.
                ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(dim));
                NamedGlobalVec3 location = new NamedGlobalVec3(
                        Component.literal(homeName),
                        new Vec3(x, y, z),
                        dimension,
                        yRot,
                        new Color(color)
                );

                // The Name field serves both as the map key and as the location's display
                // component.
                playerHomes.put(homeName, location);
            }

            // If the same UUID appears twice, the later entry replaces the earlier one.
            storage.homes.put(playerId, playerHomes);
        }

        return storage;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag playersTag = new ListTag();

        for (Map.Entry<UUID, Map<String, NamedGlobalVec3>> entry : homes.entrySet()) {
            CompoundTag playerEntry = new CompoundTag();
            playerEntry.putUUID("UUID", entry.getKey());

            ListTag homesList = new ListTag();
            for (Map.Entry<String, NamedGlobalVec3> homeEntry : entry.getValue().entrySet()) {
                CompoundTag homeTag = new CompoundTag();
                NamedGlobalVec3 loc = homeEntry.getValue();

                // 这里按字段写回 tempad 的全局坐标结构。
                homeTag.putString("Name", homeEntry.getKey());
                homeTag.putDouble("X", loc.getPos().x);
                homeTag.putDouble("Y", loc.getPos().y);
                homeTag.putDouble("Z", loc.getPos().z);
                homeTag.putString("Dimension", loc.getDimension().location().toString());
                // The angle is stored under YRot and passed back as the yaw when loading.
                homeTag.putFloat("YRot", loc.getAngle());
                homeTag.putInt("Color", loc.getColor().getValue());

                homesList.add(homeTag);
            }

            playerEntry.put("Homes", homesList);
            playersTag.add(playerEntry);
        }

        tag.put("Players", playersTag);
        return tag;
    }
}
