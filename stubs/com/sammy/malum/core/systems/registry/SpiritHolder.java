// Stand-in for Malum's SpiritHolder (not the real class): the DeferredHolder of a registered spirit type.
package com.sammy.malum.core.systems.registry;

import com.sammy.malum.core.systems.spirit.type.MalumSpiritType;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.DeferredHolder;

public class SpiritHolder<T extends MalumSpiritType> extends DeferredHolder<MalumSpiritType, T> {
    protected SpiritHolder(ResourceKey<MalumSpiritType> key) {
        super(key);
    }
}
