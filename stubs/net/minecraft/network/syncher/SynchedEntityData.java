// Stand-in for Minecraft's SynchedEntityData (not the real class): an entity's synced fields, stored by accessor id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_REGISTRY = new HashMap<>();
    private final SyncedDataHolder entity;
    private final DataItem<?>[] items;
    private boolean dirty;

    SynchedEntityData(SyncedDataHolder entity, DataItem<?>[] items) { this.entity = entity; this.items = items; }

    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id;
        if (ID_REGISTRY.containsKey(clazz)) id = ID_REGISTRY.get(clazz) + 1;
        else {
            int parent = -1;
            for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
                if (ID_REGISTRY.containsKey(c)) { parent = ID_REGISTRY.get(c); break; }
            }
            id = parent + 1;
        }
        if (id > 254) throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
        ID_REGISTRY.put(clazz, id);
        return serializer.createAccessor(id);
    }

    @SuppressWarnings("unchecked")
    private <T> DataItem<T> getItem(EntityDataAccessor<T> accessor) {
        DataItem<?> item = accessor.id() < items.length ? items[accessor.id()] : null;
        if (item == null) throw new IllegalStateException("Unknown data accessor " + accessor.id() + " for " + entity);
        return (DataItem<T>) item;
    }
    public <T> T get(EntityDataAccessor<T> accessor) { return getItem(accessor).value; }
    public <T> void set(EntityDataAccessor<T> accessor, T value) { set(accessor, value, false); }
    public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
        DataItem<T> item = getItem(accessor);
        if (force || !Objects.equals(value, item.value)) {
            item.value = value;
            item.dirty = true;
            dirty = true;
            entity.onSyncedDataUpdated(accessor);
        }
    }
    public boolean isDirty() { return dirty; }

    public static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        final T initialValue;
        T value;
        boolean dirty;
        public DataItem(EntityDataAccessor<T> accessor, T value) { this.accessor = accessor; this.initialValue = value; this.value = value; }
        public T getValue() { return value; }
        public DataValue<T> value() { return new DataValue<>(accessor.id(), accessor.serializer(), accessor.serializer().copy(value)); }
    }

    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {}

    public static class Builder {
        private final SyncedDataHolder entity;
        private final DataItem<?>[] itemsById = new DataItem<?>[255];

        public Builder(SyncedDataHolder entity) { this.entity = entity; }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            int id = accessor.id();
            if (itemsById[id] != null) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
            itemsById[id] = new DataItem<>(accessor, value);
            return this;
        }
        /**
         * This stub trims the array and allows gaps between defined ids, while Minecraft's builder
         * sizes its array from the ids registered for the entity's class and throws in build when
         * any of them was left undefined.
         */
        public SynchedEntityData build() {
            int n = 0;
            for (int i = 0; i < itemsById.length; i++) if (itemsById[i] != null) n = i + 1;
            DataItem<?>[] items = new DataItem<?>[n];
            System.arraycopy(itemsById, 0, items, 0, n);
            return new SynchedEntityData(entity, items);
        }
    }
}
