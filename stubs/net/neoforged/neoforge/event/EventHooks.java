// Stand-in for NeoForge's EventHooks (not the real class): the hooks the host calls to post game events.
package net.neoforged.neoforge.event;

import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityMountEvent;

public final class EventHooks {
    private EventHooks() {}

    /**
     * Unlike NeoForge, a cancelled mount here does not reset the rider's position and rotation.
     */
    public static boolean canMountEntity(Entity entityMounting, Entity entityBeingMounted, boolean isMounting) {
        return !NeoForge.EVENT_BUS.post(new EntityMountEvent(entityMounting, entityBeingMounted, entityMounting.level(), isMounting)).isCanceled();
    }
}
