/*
 * Registers, under the lanraria namespace, the serializable per-player attachment that holds the
 * PvP lock deadline; register must hand this DeferredRegister to the event bus before
 * PVP_COMBAT_DATA.get() can resolve.
 */
package net.lanraria.pvp;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class PvpCombatAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "lanraria");

    /**
     * Serializable means the value is saved through PvpCombatData's NBT methods, and a player
     * without one gets a fresh instance with a lock tick of zero.
     */
    public static final Supplier<AttachmentType<PvpCombatData>> PVP_COMBAT_DATA =
            ATTACHMENT_TYPES.register("pvp_combat_data", () -> AttachmentType.serializable(PvpCombatData::new).build());

    public static void register(final IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
