// Stand-in for Iron's Spells' SoundRegistry (not the real class): its sounds, registered on load.
package io.redspace.ironsspellbooks.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * Registers each sound as the class loads, not through a DeferredRegister as the mod does.
 */
public class SoundRegistry {
    public static final DeferredHolder<SoundEvent, SoundEvent> FIERY_EXPLOSION = register("fiery_explosion");

    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", name);
        Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
        return DeferredHolder.create(Registries.SOUND_EVENT, id);
    }
}
