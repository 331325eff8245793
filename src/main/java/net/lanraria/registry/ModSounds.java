/*
 * Registers two sound events in the lanraria namespace, each created by SoundEvent.m_262824_ from
 * a ResourceLocation that matches its registry name.
 */
package net.lanraria.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
   public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "lanraria");
   /**
    * The registry path and the ResourceLocation path are the same string. When renaming an entry,
    * change both strings together so the registered event keeps carrying its own id.
    */
   public static final RegistryObject<SoundEvent> LEITE_QUENTE_DISC = REGISTRY.register(
      "leite_quente_disc", () -> SoundEvent.m_262824_(new ResourceLocation("lanraria", "leite_quente_disc"))
   );
   public static final RegistryObject<SoundEvent> JACK_AMBITION_DISC = REGISTRY.register(
      "jack_ambition_disc", () -> SoundEvent.m_262824_(new ResourceLocation("lanraria", "jack_ambition_disc"))
   );
}
