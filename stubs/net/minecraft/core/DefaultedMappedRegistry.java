// Stand-in for Minecraft's DefaultedMappedRegistry (not the real class): unknown ids give the default entry (e.g. minecraft:air).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;

    public DefaultedMappedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = ResourceLocation.parse(defaultKey);
    }
    public ResourceLocation getDefaultKey() { return defaultKey; }
    @Override public T get(ResourceLocation id) {
        T v = super.get(id);
        // A null id gives null here; Minecraft's defaulted registry gives its default entry for
        // it.
        return v == null && id != null && !id.equals(defaultKey) ? super.get(defaultKey) : v;
    }
    @Override public ResourceLocation getKey(T value) { ResourceLocation k = super.getKey(value); return k == null ? defaultKey : k; }
    @Override public int getId(T value) { int id = super.getId(value); return id == -1 ? super.getId(super.get(defaultKey)) : id; }
    @Override public T byId(int id) { T v = super.byId(id); return v == null ? super.get(defaultKey) : v; }
}
