/*
 * Registers one serializable attachment type under the lanraria namespace that stores
 * NecroticResurrectionData, with a fresh instance as its default. register must receive the mod
 * event bus during setup for the supplier to resolve. copyOnDeath carries the data over to the
 * player entity created after death.
 */
package net.lanraria.compat.toxony;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ToxonyAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "lanraria");

    public static final Supplier<AttachmentType<NecroticResurrectionData>> NECROTIC_RESURRECTION_DATA = ATTACHMENT_TYPES.register(
            "toxony_necrotic_resurrection_data",
            () -> AttachmentType.serializable(NecroticResurrectionData::new).copyOnDeath().build()
    );

    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
