/*
 * Tests client-side tooltip handlers. Item tooltips gain a ban mark and a tier line from data the
 * server syncs, and logout clears those client caches. While their nerf config is on, the Malum
 * effect tooltips are replaced by per-level attribute lines. sync sends the two packets and ticks
 * so the client handles them, tooltip reads an item's lines, and effectTooltip posts the effect
 * tooltip event on a prepared list.
 */
package net.lanraria.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.neoforged.neoforge.client.event.GatherEffectScreenTooltipsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanraria.TestHost;
import net.lanraria.config.EffectsConfig;
import net.lanraria.itemtier.network.SyncItemTiersPacket;
import net.lanraria.jade.client.JadePlayerNameClientState;
import net.lanraria.network.SyncBanItemTooltipPacket;

import org.junit.jupiter.api.Test;

import com.sammy.malum.registry.common.MobEffectRegistry;

class ClientEventsTest {
    private static final ResourceLocation TNT = ResourceLocation.parse("minecraft:tnt");
    private static final ResourceLocation DIAMOND = ResourceLocation.parse("minecraft:diamond");

    /** The tooltip lines after the item's name. */
    private static List<String> tooltip(Item item) {
        // skip(1) drops the name line, so an item with nothing added yields an empty list.
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, Minecraft.getInstance().player, TooltipFlag.NORMAL)
                .stream().skip(1).map(Component::getString).collect(Collectors.toList());
    }

    private static List<String> effectTooltip(Holder<MobEffect> effect, int amplifier) {
        // The list starts with a name and the effect's own text; if that text is still there
        // afterwards, no handler rewrote the tooltip.
        List<Component> lines = new ArrayList<>(List.of(Component.literal("Name"), Component.literal("Malum's own text")));
        // The event is posted with a null screen and a 200-tick instance at the given amplifier.
        NeoForge.EVENT_BUS.post(new GatherEffectScreenTooltipsEvent(null, new MobEffectInstance(effect, 200, amplifier), lines));
        return lines.stream().map(Component::getString).collect(Collectors.toList());
    }

    private static void sync(ServerPlayer local, List<ResourceLocation> banned, boolean bypass, int diamondTier) {
        PacketDistributor.sendToPlayer(local, new SyncBanItemTooltipPacket(banned, bypass));
        // The tier arrives as a delta for diamond alone.
        PacketDistributor.sendToPlayer(local, SyncItemTiersPacket.delta(DIAMOND, diamondTier));
        // One tick lets the client handle both packets before any tooltip is read.
        TestHost.tick(1);
    }

    @Test
    void tooltipsMarkBannedItemsAndTiersAndLogoutClearsTheClientCaches() {
        ServerPlayer local = TestHost.localPlayer("EventsAlice");
        sync(local, List.of(TNT), false, 4);
        // The banned TNT gets the ban mark line, and diamond gets its tier line.
        assertEquals(List.of("§cItem Banido"), tooltip(Items.TNT));
        assertEquals(List.of("Tier 4"), tooltip(Items.DIAMOND));
        JadePlayerNameClientState.setName(local.getUUID(), "Apelido");

        Minecraft mc = Minecraft.getInstance();
        // After disconnecting, the ban mark, the tier line and the stored name are all gone.
        mc.disconnect();
        try {
            assertEquals(List.of(), tooltip(Items.TNT));
            assertEquals(List.of(), tooltip(Items.DIAMOND));
            assertNull(JadePlayerNameClientState.getName(local.getUUID()));
        } finally {
            // The local player is put back even when a check fails, so later tests still have one.
            mc.setLocalPlayer(local);
        }
    }

    @Test
    void bypassHidesTheBanMarkAndATierOfZeroShowsNone() {
        ServerPlayer local = TestHost.localPlayer("EventsAlice");
        sync(local, List.of(TNT), true, 0);
        // With bypass on, the banned TNT shows no mark, and tier 0 adds no line to diamond.
        assertEquals(List.of(), tooltip(Items.TNT));
        assertEquals(List.of(), tooltip(Items.DIAMOND));
        // Resets the client to no bans and tier 0 for the tests that follow.
        sync(local, List.of(), false, 0);
    }

    @Test
    void malumEffectTooltipsAreRewrittenPerLevelOnlyWhileTheirNerfIsOn() {
        TestHost.server();
        // Wicked empowerment at amplifier 2 gives three +10% lines, each shown as a x1.1
        // multiplier.
        assertEquals(List.of("Name", "+10% attribute.name.generic.attack_knockback [x1.1]",
                "+10% attribute.name.generic.max_health [x1.1]", "+10% attribute.name.generic.attack_damage [x1.1]"),
                effectTooltip(MobEffectRegistry.WICKED_EMPOWERMENT, 2)); // flat, whatever the level

        ResourceLocation galeId = ResourceLocation.fromNamespaceAndPath("malum", "howling_gale");
        // The howling gale holder is used if it is registered; otherwise a plain beneficial effect
        // is registered under that id so the test still has a holder for it.
        Holder<MobEffect> gale = BuiltInRegistries.MOB_EFFECT.getHolder(galeId).map(h -> (Holder<MobEffect>) h).orElseGet(() ->
                Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, galeId, new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFFFFF) {}));
        // +5% matches x1.05 and +10% matches x1.1.
        assertEquals(List.of("Name", "+5% attribute.name.generic.movement_speed [x1.05]",
                "+10% attribute.name.generic.attack_speed [x1.1]"), effectTooltip(gale, 1)); // level 2

        // With the nerf off the effect keeps its own text; the finally block turns the nerf back
        // on even if the check fails.
        EffectsConfig.ENABLE_MALUM_WICKED_EMPOWERMENT_NERF.set(false);
        try {
            assertEquals(List.of("Name", "Malum's own text"), effectTooltip(MobEffectRegistry.WICKED_EMPOWERMENT, 0));
        } finally {
            EffectsConfig.ENABLE_MALUM_WICKED_EMPOWERMENT_NERF.set(true);
        }
        // A vanilla effect at amplifier 0 keeps its own text.
        assertEquals(List.of("Name", "Malum's own text"), effectTooltip(MobEffects.MOVEMENT_SPEED, 0));
    }
}
