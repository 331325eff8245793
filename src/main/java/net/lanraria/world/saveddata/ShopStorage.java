/*
 * Keeps a server-wide registry of named shop locations in one overworld saved-data file, keyed by
 * shop name. addShop overwrites a shop with the same name and always marks the data dirty, and
 * removeShop marks it dirty only on an actual removal. save writes each entry as a flat compound
 * in a Shops list with the same fields HomeStorage uses (Name, X, Y, Z, Dimension, YRot, Color).
 * load rebuilds each NamedGlobalVec3 from those fields.
 */
package net.lanraria.world.saveddata;

import com.teamresourceful.resourcefullib.common.color.Color;

import earth.terrarium.tempad.api.locations.NamedGlobalVec3;

import java.util.HashMap;
import java.util.Map;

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
 * Persistent shop registry keyed by shop name.
 *
 * <p>Each entry stores a tempad {@link NamedGlobalVec3}, which bundles world position, dimension, yaw, and marker color.
 */
// 商店点存档，统一维护商店名到位置和颜色的映射。
public class ShopStorage extends SavedData {
    private static final String DATA_NAME = "lanraria_shops";

    private final Map<String, NamedGlobalVec3> shops = new HashMap<>();

    public static ShopStorage get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage()
                .computeIfAbsent(
                        new Factory<>(ShopStorage::new, ShopStorage::load, null),
                        DATA_NAME
                );
    }

    public void addShop(String name, NamedGlobalVec3 location) {
        shops.put(name, location);
        setDirty();
    }

    public NamedGlobalVec3 getShop(String name) {
        // Returns null for an unknown name.
        return shops.get(name);
    }

    public boolean removeShop(String name) {
        boolean removed = shops.remove(name) != null;
        if (removed) {
            setDirty();
        }
        return removed;
    }

    public Map<String, NamedGlobalVec3> getShops() {
        // This is the live map, not a copy. Changes made through it do not call setDirty.
        return shops;
    }

    public static ShopStorage load(CompoundTag tag, HolderLookup.Provider provider) {
        ShopStorage storage = new ShopStorage();
        // 10 is the compound tag type. A missing Shops key gives an empty list and therefore no
        // shops.
        ListTag shopsList = tag.getList("Shops", 10);

        for (int i = 0; i < shopsList.size(); i++) {
            CompoundTag shopTag = shopsList.getCompound(i);
            String shopName = shopTag.getString("Name");
            double x = shopTag.getDouble("X");
            double y = shopTag.getDouble("Y");
            double z = shopTag.getDouble("Z");
            String dim = shopTag.getString("Dimension");
            float yRot = shopTag.getFloat("YRot");
            int color = shopTag.getInt("Color");

            // The Dimension string must be a valid resource location, or parsing it fails.
            ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(dim));
            NamedGlobalVec3 location = new NamedGlobalVec3(
                    Component.literal(shopName),
                    new Vec3(x, y, z),
                    dimension,
                    yRot,
                    new Color(color)
            );

            // If two entries share a name, the later one replaces the earlier.
            storage.shops.put(shopName, location);
        }

        return storage;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag shopsList = new ListTag();

        for (Map.Entry<String, NamedGlobalVec3> entry : shops.entrySet()) {
            CompoundTag shopTag = new CompoundTag();
            NamedGlobalVec3 loc = entry.getValue();

            // The map key is written rather than the location's name component, matching how load
            // uses Name.
            shopTag.putString("Name", entry.getKey());
            shopTag.putDouble("X", loc.getPos().x);
            shopTag.putDouble("Y", loc.getPos().y);
            shopTag.putDouble("Z", loc.getPos().z);
            shopTag.putString("Dimension", loc.getDimension().location().toString());
            shopTag.putFloat("YRot", loc.getAngle());
            // The marker colour is stored as its packed int and rebuilt with new Color on load.
            shopTag.putInt("Color", loc.getColor().getValue());

            shopsList.add(shopTag);
        }

        tag.put("Shops", shopsList);
        return tag;
    }
}
