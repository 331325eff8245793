/*
 * Keeps a transient armor penalty on server players for each cosmetic armor slot flagged as skin
 * armor (hidden), and removes it when the flag is cleared. On login it syncs all four slots and
 * registers an update listener on the player's cosmetic inventory, so later toggles update one
 * slot at a time. Respawn, dimension change and clone only resync all four slots from the
 * inventory's current flags. Each slot has its own modifier id, so repeated syncs never stack a
 * second penalty on the same slot.
 */
package net.lanraria.event;

import java.util.UUID;

import lain.mods.cos.impl.ModObjects;
import lain.mods.cos.impl.inventory.InventoryCosArmor;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import net.lanraria.LanrariaMod;

@EventBusSubscriber(modid = "lanraria", bus = EventBusSubscriber.Bus.GAME)
public class CosmeticArmorHandler {

    /**
     * With ADD_MULTIPLIED_BASE each hidden slot adds base × -0.05 to armor, and the per-slot
     * modifiers add up. For example, a base of 10 with two hidden slots loses 1.0.
     */
    private static final double ARMOR_PENALTY = -0.05;
    
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            setupCosmeticArmor(player);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            applyCurrentState(player);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            applyCurrentState(player);
        }
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            applyCurrentState(player);
        }
    }

    /**
     * Applies the current flags first, then installs the listener, so the state is correct even
     * before any inventory change fires.
     */
    private static void setupCosmeticArmor(ServerPlayer player) {
        UUID uuid = player.getUUID();
        LanrariaMod.LOGGER.info("CosmeticArmorHandler: Setup for " + player.getName().getString());
        InventoryCosArmor inv = ModObjects.invMan.getCosArmorInventory(uuid);
        
        applyCurrentState(player);

        inv.setUpdateListener((inventory, slot) -> {
            // The listener captures the UUID rather than the player object and looks the player up
            // on each change, so it follows a respawned player entity. It does nothing while that
            // player is not in the player list.
            ServerPlayer currentPlayer = ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(uuid);
            if (currentPlayer != null) {
                LanrariaMod.LOGGER.info("CosmeticArmorHandler: Inventory changed slot " + slot + " for " + currentPlayer.getName().getString());
                // Only indices 0–3 are armor slots; any other slot index is ignored.
                if (slot >= 0 && slot < 4) {
                    updateArmorModifier(currentPlayer, slot, inventory.isSkinArmor(slot));
                }
            }
        });
    }

    /**
     * Adds or removes the modifier for every slot according to its flag, so it can be called any
     * number of times with the same result.
     */
    private static void applyCurrentState(ServerPlayer player) {
        InventoryCosArmor inv = ModObjects.invMan.getCosArmorInventory(player.getUUID());
        for (int i = 0; i < 4; i++) {
            updateArmorModifier(player, i, inv.isSkinArmor(i));
        }
    }

    /**
     * Returns without change for an index with no equipment slot or a player without an armor
     * attribute. It only adds a missing modifier or removes a present one.
     */
    private static void updateArmorModifier(ServerPlayer player, int slotIndex, boolean isHidden) {
        EquipmentSlot slot = getSlotFromIndex(slotIndex);
        if (slot == null) return;

        AttributeInstance armorAttribute = player.getAttribute(Attributes.ARMOR);
        if (armorAttribute == null) return;
        
        // For example, slot 2 (chest) uses lanraria:hidden_armor_penalty_2, which is independent
        // of the other three slots.
        ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath("lanraria", "hidden_armor_penalty_" + slotIndex);
        
        if (isHidden) {
            if (armorAttribute.getModifier(modifierId) == null) {
                LanrariaMod.LOGGER.info("CosmeticArmorHandler: Applying penalty to " + slot);
                AttributeModifier modifier = new AttributeModifier(
                    modifierId, 
                    ARMOR_PENALTY, 
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                );
                // Transient modifiers are not written to saved player data, which is why the login
                // and respawn paths reapply them.
                armorAttribute.addTransientModifier(modifier);
            }
        } else {
            if (armorAttribute.getModifier(modifierId) != null) {
                LanrariaMod.LOGGER.info("CosmeticArmorHandler: Removing penalty from " + slot);
                armorAttribute.removeModifier(modifierId);
            }
        }
    }

    /**
     * Maps cosmetic slot indices in feet-to-head order. Any other index gives null, which callers
     * treat as "skip".
     */
    private static EquipmentSlot getSlotFromIndex(int index) {
        return switch (index) {
            case 0 -> EquipmentSlot.FEET;
            case 1 -> EquipmentSlot.LEGS;
            case 2 -> EquipmentSlot.CHEST;
            case 3 -> EquipmentSlot.HEAD;
            default -> null;
        };
    }
}
