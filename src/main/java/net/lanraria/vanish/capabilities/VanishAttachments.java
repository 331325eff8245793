/*
 * Registers one serializable attachment type, "vanish_data" in the "lanraria" namespace, holding a
 * VanishData per holder. The attachment is copied to the new player on death. register must be
 * given the event bus before registration runs so that the deferred entry resolves.
 */
package net.lanraria.vanish.capabilities;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class VanishAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "lanraria");
    
    public static final Supplier<AttachmentType<VanishData>> VANISH_DATA =
            ATTACHMENT_TYPES.register("vanish_data", () ->
                    AttachmentType.serializable(VanishData::new).copyOnDeath().build());

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
