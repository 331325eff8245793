/*
 * Registers two item data component types, one holding CustomItemData and one holding an integer
 * energy value, each with a codec so the value is saved with the stack.
 */
package net.lanraria.init;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.customitem.CustomItemData;

public final class LanrariaModDataComponents {
    /**
     * createDataComponents provides registerComponentType, which hands each entry a builder.
     * REGISTRY must be declared above the holders that use it.
     */
    public static final DeferredRegister.DataComponents REGISTRY =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "lanraria");

    /**
     * Only a save codec is set here; unlike CELL_PHONE_ENERGY, this component has no network
     * codec.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<CustomItemData>> CUSTOM_ITEM =
            REGISTRY.registerComponentType("custom_item", builder -> builder
                    .persistent(CustomItemData.CODEC)
                    .cacheEncoding());

    /**
     * VAR_INT sends small values in fewer bytes over the network. cacheEncoding keeps the encoded
     * form so repeated saves of the same value reuse it.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> CELL_PHONE_ENERGY =
            REGISTRY.registerComponentType("cell_phone_energy", builder -> builder
                    .persistent(Codec.INT)
                    .networkSynchronized(ByteBufCodecs.VAR_INT)
                    .cacheEncoding());

    /**
     * Private constructor, since only the static holders are meant to be used.
     */
    private LanrariaModDataComponents() {
    }
}
