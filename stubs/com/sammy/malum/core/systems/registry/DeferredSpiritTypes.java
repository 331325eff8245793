// Stand-in for Malum's DeferredSpiritTypes (not the real class): a DeferredRegister for spirit types in Malum's malum:spirit_type registry.
package com.sammy.malum.core.systems.registry;

import com.sammy.malum.core.systems.spirit.type.MalumSpiritType;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DeferredSpiritTypes extends DeferredRegister<MalumSpiritType> {
    public static final ResourceKey<Registry<MalumSpiritType>> SPIRIT_TYPE_REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("malum", "spirit_type"));

    protected DeferredSpiritTypes(String namespace) {
        super(SPIRIT_TYPE_REGISTRY, namespace);
    }

    public static DeferredSpiritTypes create(String namespace) {
        return new DeferredSpiritTypes(namespace);
    }

    @Override
    public <I extends MalumSpiritType> SpiritHolder<I> register(String name, Supplier<? extends I> sup) {
        return (SpiritHolder<I>) super.register(name, sup);
    }

    @Override
    protected <I extends MalumSpiritType> DeferredHolder<MalumSpiritType, I> createHolder(ResourceKey<? extends Registry<MalumSpiritType>> registryKey, ResourceLocation key) {
        return new SpiritHolder<>(ResourceKey.create(registryKey, key));
    }
}
