/*
 * Tests item tiers through the /itemtier commands and directly through ItemTierService. A tier can
 * come from the server config or from an explicit set, and clear hides an item; reset drops the
 * explicit state, so a config value, if any, shows again. Each change goes to online players as a
 * delta packet, while a joining player gets a full snapshot that replaces everything. The config
 * test writes a temporary server config file and reloads it, and in the finally block deletes the
 * file and reloads again so later tests see no configured tiers.
 */
package net.lanraria.itemtier;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.itemtier.network.SyncItemTiersPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

class ItemTierTest {
    private static final ResourceLocation DIAMOND = ResourceLocation.parse("minecraft:diamond");

    private static SyncItemTiersPacket lastSync(ServerPlayer player) {
        // Returns the newest tier sync packet sent to the player; it assumes at least one was
        // sent.
        List<SyncItemTiersPacket> sent = TestHost.payloads(player, SyncItemTiersPacket.class);
        return sent.get(sent.size() - 1);
    }

    private static String lastMessage(ServerPlayer player) {
        List<String> messages = TestHost.messages(player);
        return messages.get(messages.size() - 1);
    }

    @Test
    void commandsSetGetClearResetListAndSyncDeltas() {
        ServerPlayer admin = TestHost.player("TierAdmin");
        // Level 4 gives the admin the rights the tier commands need in this test.
        TestHost.server().getPlayerList().op(admin, 4);
        ServerPlayer viewer = TestHost.player("TierViewer");

        TestHost.run(admin, "/itemtier set id minecraft:diamond 5");
        // The viewer is checked, not the admin, so the change reaches other players as a delta
        // holding only the changed entry.
        SyncItemTiersPacket delta = lastSync(viewer);
        assertFalse(delta.replaceAll());
        assertEquals(List.of(new SyncItemTiersPacket.Entry(DIAMOND, 5)), delta.entries());
        TestHost.run(admin, "/itemtier get id minecraft:diamond");
        assertTrue(lastMessage(admin).contains("5"), lastMessage(admin));
        TestHost.run(admin, "/itemtier list");
        assertTrue(TestHost.messages(admin).stream().anyMatch(m -> m.startsWith("- minecraft:diamond")));
        // An argument of 99 is echoed back in the reply.
        TestHost.run(admin, "/itemtier list 99");
        assertTrue(lastMessage(admin).contains("99"));

        TestHost.run(admin, "/itemtier clear id minecraft:diamond");
        // Clear sends tier 0 in the delta and marks the item hidden instead of dropping it.
        assertEquals(0, lastSync(viewer).entries().get(0).tier());
        assertEquals(ItemTierService.TierSource.HIDDEN, ItemTierService.getState(TestHost.server(), DIAMOND).source());

        TestHost.run(admin, "/itemtier reset id minecraft:diamond");
        // Reset returns the item to no source; a second reset on an item with nothing set still
        // replies naming the item.
        assertEquals(ItemTierService.TierSource.NONE, ItemTierService.getState(TestHost.server(), DIAMOND).source());
        TestHost.run(admin, "/itemtier reset id minecraft:diamond");
        assertTrue(lastMessage(admin).contains("minecraft:diamond"));
        TestHost.run(admin, "/itemtier set id minecraft:nao_existe 2");
        // An id with no registered item is named in the reply.
        assertTrue(lastMessage(admin).contains("minecraft:nao_existe"));

        // A joining player gets the full snapshot.
        TestHost.run(admin, "/itemtier set id minecraft:diamond 7");
        ServerPlayer late = TestHost.player("TierLate");
        // The first tier packet the new player receives is a single full snapshot, marked both
        // replaceAll and lastChunk, and it includes diamond at 7.
        SyncItemTiersPacket full = TestHost.payloads(late, SyncItemTiersPacket.class).get(0);
        assertTrue(full.replaceAll() && full.lastChunk());
        assertTrue(full.entries().contains(new SyncItemTiersPacket.Entry(DIAMOND, 7)));
        // Resetting here keeps the diamond tier from leaking into other tests.
        TestHost.run(admin, "/itemtier reset id minecraft:diamond");
    }

    @Test
    void configTiersApplyOnLoadAndOverridesWin() throws Exception {
        // Finds the loaded server config whose spec is ItemTierConfig.SPEC, so the file written
        // below is the one that gets reloaded.
        ModConfig config = ConfigTracker.INSTANCE.configs(ModConfig.Type.SERVER).stream()
                .filter(c -> c.getSpec() == ItemTierConfig.SPEC).findFirst().orElseThrow();
        Files.createDirectories(config.getFullPath().getParent());
        // The tiers list takes item=tier strings, so this file gives minecraft:bone tier 3.
        Files.writeString(config.getFullPath(), "[\"Item Tiers\"]\ntiers = [\"minecraft:bone=3\"]\n");
        try {
            ConfigTracker.INSTANCE.reload(config);
            ItemTierService.TierState state = ItemTierService.getState(TestHost.server(), ResourceLocation.parse("minecraft:bone"));
            assertEquals(3, state.tier().getAsInt());
            assertEquals(ItemTierService.TierSource.CONFIG, state.source());

            // An explicit 9 wins over the config's 3; clear removes the bone from the resolved map
            // entirely; reset brings the config's 3 back.
            ItemTierService.setTier(TestHost.server(), ResourceLocation.parse("minecraft:bone"), 9);
            assertEquals(9, ItemTierService.getResolvedTiers(TestHost.server()).get(ResourceLocation.parse("minecraft:bone")));
            ItemTierService.clearTier(TestHost.server(), ResourceLocation.parse("minecraft:bone"));
            assertFalse(ItemTierService.getResolvedTiers(TestHost.server()).containsKey(ResourceLocation.parse("minecraft:bone")));
            ItemTierService.resetTier(TestHost.server(), ResourceLocation.parse("minecraft:bone"));
            assertEquals(3, ItemTierService.getResolvedTiers(TestHost.server()).get(ResourceLocation.parse("minecraft:bone")));
        } finally {
            Files.deleteIfExists(config.getFullPath());
            // Reloading with the file deleted restores the defaults, which the last assertion
            // checks have no bone entry.
            ConfigTracker.INSTANCE.reload(config);
        }
        assertFalse(ItemTierConfig.getConfiguredTiers().containsKey(ResourceLocation.parse("minecraft:bone")));
    }
}
