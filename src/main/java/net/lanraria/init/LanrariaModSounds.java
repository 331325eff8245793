/*
 * Declares three sound events in the lanraria namespace through a deferred register; the holders
 * resolve only after the register is attached to the mod event bus and registration has run.
 */
package net.lanraria.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class LanrariaModSounds {
public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "lanraria");
/**
 * Each event is variable-range, so how far it can be heard scales with volume, and its sound
 * location reuses the registry name in the same namespace, so the two must stay in step.
 */
public static final DeferredHolder<SoundEvent, SoundEvent> LEITE_QUENTE_DISC = REGISTRY.register("leite_quente_disc", () -> SoundEvent

.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("lanraria", "leite_quente_disc")));
public static final DeferredHolder<SoundEvent, SoundEvent> JACK_AMBITION_DISC =

REGISTRY.register("jack_ambition_disc", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("lanraria", "jack_ambition_disc")));
public static final DeferredHolder<SoundEvent, SoundEvent> VAMPIRE_BITE = REGISTRY.register("vampire_bite",

() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("lanraria", "vampire_bite")));
}
