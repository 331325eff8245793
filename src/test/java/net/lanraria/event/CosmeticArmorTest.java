/*
 * Checks two balance rules: hidden cosmetic armour slots lower the wearer's armour, and area
 * effect clouds give creepers no effects. The armour test drives the cosmetic armour inventory
 * directly. It then posts a respawn event to show the reduction is rebuilt after the modifiers are
 * cleared.
 */
package net.lanraria.event;

import static org.junit.jupiter.api.Assertions.*;

import lain.mods.cos.impl.ModObjects;
import lain.mods.cos.impl.inventory.InventoryCosArmor;
import net.lanraria.TestHost;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

class CosmeticArmorTest {

    @Test
    void eachHiddenCosmeticSlotTakesFivePercentArmour() {
        ServerPlayer player = TestHost.player("CosWearer");
        AttributeInstance armor = player.getAttribute(Attributes.ARMOR);
        // A base of 10 makes each hidden slot's five percent worth 0.5 armour.
        armor.setBaseValue(10.0);
        InventoryCosArmor inv = ModObjects.invMan.getCosArmorInventory(player.getUUID());

        inv.setSkinArmor(2, true);
        inv.setSkinArmor(3, true);
        // With slots 2 and 3 hidden, 10 − 2 × 0.5 = 9.0. The cuts add up per slot rather than
        // compounding, which would give 10 × 0.95² = 9.025.
        assertEquals(9.0, armor.getValue(), 1e-9);
        inv.setSkinArmor(3, false);
        assertEquals(9.5, armor.getValue(), 1e-9);

        // All armour modifiers are removed first, so the value after the event comes only from the
        // respawn handling.
        armor.removeModifiers();
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        assertEquals(9.5, armor.getValue(), 1e-9, "respawn applies the current hidden slots again");
    }

    @Test
    void creepersTakeNoEffectFromAreaClouds() {
        ServerPlayer player = TestHost.player("CosCloudP");
        Creeper creeper = new Creeper(EntityType.CREEPER, player.serverLevel());
        AreaEffectCloud cloud = new AreaEffectCloud(EntityType.AREA_EFFECT_CLOUD, player.serverLevel());
        // The same poison is refused with a cloud as source, accepted with no source, and accepted
        // on a player from a cloud. So only creepers, and only from clouds, are blocked.
        assertFalse(creeper.addEffect(new MobEffectInstance(MobEffects.POISON, 100), cloud));
        assertFalse(creeper.hasEffect(MobEffects.POISON));
        assertTrue(creeper.addEffect(new MobEffectInstance(MobEffects.POISON, 100), null));
        assertTrue(player.addEffect(new MobEffectInstance(MobEffects.POISON, 100), cloud));
    }
}
