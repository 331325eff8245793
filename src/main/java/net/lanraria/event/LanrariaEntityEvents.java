/*
 * On the mod event bus, registers the default attribute sets for three custom living entity types.
 * A living entity type needs such a set before it can spawn.
 */
package net.lanraria.event;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.lanraria.entity.AbstractDogPetEntity;
import net.lanraria.entity.LoboHelsingEntity;
import net.lanraria.entity.LanrariaGhostEntity;
import net.lanraria.init.LanrariaModEntities;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.MOD)
public class LanrariaEntityEvents {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(LanrariaModEntities.LANRARIA_GHOST.get(), LanrariaGhostEntity.createAttributes().build());
        event.put(LanrariaModEntities.LOBO_HELSING.get(), LoboHelsingEntity.createAttributes().build());
        // MAX reuses the shared dog pet attribute builder instead of one of its own.
        event.put(LanrariaModEntities.MAX.get(), AbstractDogPetEntity.createAttributes().build());
    }
}
