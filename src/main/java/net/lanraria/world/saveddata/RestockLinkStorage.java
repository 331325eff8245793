/*
 * Maps each restock endpoint key to the global block position of the shop core it is linked to,
 * kept in one overworld saved-data file. link overwrites any earlier core for the same endpoint
 * and always marks the data dirty. unlink returns the removed core, or null, and marks dirty only
 * on removal. save writes a Links list of Endpoint and Core pairs: the endpoint goes through
 * RestockEndpointKey's own save and load, and the core is stored as a dimension id plus integer x,
 * y, z. Lookups depend on RestockEndpointKey's equals and hashCode, so a key loaded from disk must
 * equal a freshly built one to be found.
 */
package net.lanraria.world.saveddata;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.lanraria.shoprestock.RestockEndpointKey;

/**
 * Stores the mapping from restock-terminal endpoints to shop cores.
 */
public class RestockLinkStorage extends SavedData {
    
    private static final String DATA_NAME = "lanraria_restock_links";
    private static final String TAG_LINKS = "Links";
    private static final String TAG_ENDPOINT = "Endpoint";
    private static final String TAG_CORE = "Core";
    /**
     * Field names used inside each Core compound by writeGlobalPos and readGlobalPos. Both helpers
     * must keep them in step.
     */
    private static final String TAG_DIMENSION = "dimension";
    private static final String TAG_X = "x";
    private static final String TAG_Y = "y";
    private static final String TAG_Z = "z";

    // Map<补货终端, 绑定的商店核心坐标>。
    private final Map<RestockEndpointKey, GlobalPos> links = new HashMap<>();

    public static RestockLinkStorage get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage()
                .computeIfAbsent(
                        new Factory<>(RestockLinkStorage::new, RestockLinkStorage::load, null),
                        DATA_NAME
                );
    }

    public void link(RestockEndpointKey endpoint, GlobalPos corePos) {
        links.put(endpoint, corePos);
        setDirty();
    }

    public GlobalPos getCore(RestockEndpointKey endpoint) {
        // Returns null when the endpoint has no linked core.
        return links.get(endpoint);
    }

    public GlobalPos unlink(RestockEndpointKey endpoint) {
        GlobalPos removed = links.remove(endpoint);
        if (removed != null) {
            setDirty();
        }
        return removed;
    }

    public boolean hasAnyLinks() {
        // True as soon as at least one endpoint is linked.
        return !links.isEmpty();
    }

    public static RestockLinkStorage load(CompoundTag tag, HolderLookup.Provider provider) {
        final RestockLinkStorage storage = new RestockLinkStorage();
        // Entries that are not compounds are skipped. A missing Links key yields an empty list and
        // therefore no links.
        final ListTag linksList = tag.getList(TAG_LINKS, Tag.TAG_COMPOUND);
        for (int i = 0; i < linksList.size(); i++) {
            final CompoundTag entryTag = linksList.getCompound(i);
            final RestockEndpointKey endpoint = RestockEndpointKey.load(entryTag.getCompound(TAG_ENDPOINT));
            // If the same endpoint appears twice, the later entry wins.
            storage.links.put(endpoint, readGlobalPos(entryTag.getCompound(TAG_CORE)));
        }
        return storage;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        final ListTag linksList = new ListTag();
        for (Map.Entry<RestockEndpointKey, GlobalPos> entry : links.entrySet()) {
            final CompoundTag entryTag = new CompoundTag();
            entryTag.put(TAG_ENDPOINT, entry.getKey().save());
            entryTag.put(TAG_CORE, writeGlobalPos(entry.getValue()));
            linksList.add(entryTag);
        }
        tag.put(TAG_LINKS, linksList);
        return tag;
    }

    private static CompoundTag writeGlobalPos(GlobalPos pos) {
        final CompoundTag tag = new CompoundTag();
        // The dimension is stored as its id string, for example "minecraft:overworld".
        tag.putString(TAG_DIMENSION, pos.dimension().location().toString());
        tag.putInt(TAG_X, pos.pos().getX());
        tag.putInt(TAG_Y, pos.pos().getY());
        tag.putInt(TAG_Z, pos.pos().getZ());
        return tag;
    }

    private static GlobalPos readGlobalPos(CompoundTag tag) {
        final ResourceKey<Level> dimension = ResourceKey.create(
                Registries.DIMENSION,
                ResourceLocation.parse(tag.getString(TAG_DIMENSION))
        );
        // The three ints are rebuilt into a BlockPos. For example, x=10, y=64, z=-5 gives
        // BlockPos(10, 64, -5) in the parsed dimension.
        return GlobalPos.of(dimension, new BlockPos(tag.getInt(TAG_X), tag.getInt(TAG_Y), tag.getInt(TAG_Z)));
    }
}
