// Stand-in for NeoForge's RegistryBuilder (not the real class): creates a new registry and adds it to the root registry.
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistryBuilder<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;

    public RegistryBuilder(ResourceKey<? extends Registry<T>> registryKey) {
        this.registryKey = registryKey;
    }

    /**
     * The argument is ignored here; NeoForge records whether the registry is synced to clients.
     */
    public RegistryBuilder<T> sync(boolean sync) {
        return this;
    }

    public RegistryBuilder<T> defaultKey(ResourceLocation key) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public Registry<T> create() {
        Registry<?> existing = BuiltInRegistries.REGISTRY.get(registryKey.location());
        if (existing != null) return (Registry<T>) existing;
        MappedRegistry<T> registry = new MappedRegistry<>(registryKey);
        BuiltInRegistries.REGISTRY.register(registryKey.location(), registry);
        return registry;
    }
}
