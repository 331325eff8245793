// Stand-in for Magic From The East's MFTESoundRegistries (not the real class): its sounds, registered on load.
package net.warphan.iss_magicfromtheeast.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;

public class MFTESoundRegistries {
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIRIT_INVOKING = register("spirit_invoking");
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIRIT_ARROW_SHOT = register("spirit_arrow_shot");

    private static DeferredHolder<SoundEvent, SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("iss_magicfromtheeast", name);
        Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
        return DeferredHolder.create(Registries.SOUND_EVENT, id);
    }
}
