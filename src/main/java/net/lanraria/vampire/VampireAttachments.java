/*
 * Registers an attachment type that stores VampireBloodData under the lanraria namespace; register
 * must be hooked to the event bus so the deferred entry exists before VAMPIRE_BLOOD_DATA is read.
 */
package net.lanraria.vampire;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class VampireAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "lanraria");

    /**
     * Serializable means the data is saved through its NBT methods, and copyOnDeath carries it
     * over to the player after death and respawn.
     */
    public static final Supplier<AttachmentType<VampireBloodData>> VAMPIRE_BLOOD_DATA =
            ATTACHMENT_TYPES.register("vampire_blood_data", () -> AttachmentType.serializable(VampireBloodData::new)
                    .copyOnDeath()
                    .build());

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
