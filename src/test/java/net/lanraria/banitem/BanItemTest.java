/*
 * Tests of item-ban rules: they post NeoForge events straight onto the bus and check whether
 * listeners cancelled them, run /banitem through TestHost as the console or an op, and read the
 * chat messages and tooltip-sync packets each player received. The server is shared across tests,
 * so each test removes the rules it adds.
 */
package net.lanraria.banitem;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.lanraria.TestHost;
import net.lanraria.network.SyncBanItemTooltipPacket;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

class BanItemTest {

    /**
     * Posts a main-hand right-click on a fixed block and reports whether a listener cancelled it;
     * no block is actually used.
     */
    private static boolean rightClickBlockCanceled(ServerPlayer player) {
        BlockPos pos = new BlockPos(0, 63, 0);
        return NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false))).isCanceled();
    }

    /**
     * Posts a stone break event with the player as breaker, without changing the world.
     */
    private static boolean breakCanceled(ServerPlayer player) {
        return NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.serverLevel(), new BlockPos(1, 63, 1),
                Blocks.STONE.defaultBlockState(), player)).isCanceled();
    }

    /**
     * Counts messages that contain the text, not occurrences within one message.
     */
    private static long count(ServerPlayer player, String text) {
        return TestHost.messages(player).stream().filter(m -> m.contains(text)).count();
    }

    @Test
    void banByIdRefusesPlaceAndBreakAndIsManagedByCommands() {
        ServerPlayer bob = TestHost.player("BanBob");
        bob.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.TNT));

        // Adding a rule pushes a tooltip sync to online players; only the latest packet is
        // checked.
        TestHost.run(null, "/banitem add id minecraft:tnt place,break motivo teste");
        List<SyncBanItemTooltipPacket> synced = TestHost.payloads(bob, SyncBanItemTooltipPacket.class);
        assertTrue(synced.get(synced.size() - 1).itemIds().contains(ResourceLocation.parse("minecraft:tnt")));

        assertTrue(rightClickBlockCanceled(bob));
        // The first refusal sends one notice with the reason.
        assertTrue(count(bob, "Item banido") == 1 && count(bob, "Motivo: §cteste") == 1);
        assertTrue(breakCanceled(bob));
        assertTrue(rightClickBlockCanceled(bob));
        assertEquals(2, count(bob, "Item banido")); // place and break; the repeated place is within the cooldown
        assertFalse(bob.getMainHandItem().isEmpty()); // not flagged delete

        ServerPlayer admin = TestHost.player("BanAdmin");
        // Op level 4 so the admin may run the management subcommands.
        TestHost.server().getPlayerList().op(admin, 4);
        TestHost.run(admin, "/banitem list active");
        // The admin's messages are the failure message, to show what the list printed.
        assertTrue(count(admin, "minecraft:tnt §a| status: §6active") == 1, TestHost.messages(admin).toString());
        TestHost.run(admin, "/banitem info minecraft:tnt");
        assertEquals(1, count(admin, "Motivo: §6teste"));
        // Only that the test subcommand runs is exercised here; its output isn't asserted.
        TestHost.run(admin, "/banitem test id minecraft:tnt");
        TestHost.run(admin, "/banitem disable minecraft:tnt");
        // A disabled rule stops cancelling, is listed as inactive and drops out of the synced
        // tooltip ids.
        assertFalse(rightClickBlockCanceled(bob));
        TestHost.run(admin, "/banitem list inactive");
        assertEquals(1, count(admin, "minecraft:tnt §a| status: §6inactive"));
        synced = TestHost.payloads(bob, SyncBanItemTooltipPacket.class);
        assertFalse(synced.get(synced.size() - 1).itemIds().contains(ResourceLocation.parse("minecraft:tnt")));
        TestHost.run(admin, "/banitem enable minecraft:tnt");
        // Enabling the rule again restores the cancellation.
        assertTrue(breakCanceled(bob));

        // The bypass tag exempts the player only while it is present.
        bob.addTag(BanItemService.BYPASS_TAG);
        assertFalse(breakCanceled(bob));
        bob.removeTag(BanItemService.BYPASS_TAG);

        TestHost.run(admin, "/banitem remove minecraft:tnt");
        assertFalse(breakCanceled(bob));
        // Unlike disable, remove deletes the rule from the world data.
        assertNull(BanItemData.get(bob.serverLevel()).getRule("minecraft:tnt"));
    }

    @Test
    void banFromHandWithDeleteRemovesOnPickupInteractAndInventoryMove() {
        ServerPlayer admin = TestHost.player("BanAdmin2");
        TestHost.server().getPlayerList().op(admin, 4);
        admin.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE));
        // Takes the item from the admin's main hand; the delete flag makes a refused action also
        // remove the item.
        TestHost.run(admin, "/banitem add hand base pickup,interact,inventory_move,delete motivo osso");
        assertNotNull(BanItemData.get(admin.serverLevel()).getRule("minecraft:bone"));
        TestHost.run(admin, "/banitem test hand");
        assertTrue(TestHost.messages(admin).stream().anyMatch(m -> m.contains("minecraft:bone")));

        ServerPlayer carl = TestHost.player("BanCarl");
        ItemEntity onGround = new ItemEntity(carl.serverLevel(), 0.5, 64, 0.5, new ItemStack(Items.BONE));
        ItemEntityPickupEvent.Pre pickup = NeoForge.EVENT_BUS.post(new ItemEntityPickupEvent.Pre(carl, onGround));
        // Pickup is refused and, with delete, the item entity on the ground is removed.
        assertEquals(TriState.FALSE, pickup.canPickup());
        assertTrue(onGround.isRemoved());

        carl.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.BONE, 3));
        assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(carl, InteractionHand.MAIN_HAND)).isCanceled());
        // The right-click is cancelled and the whole stack of three is cleared.
        assertTrue(carl.getMainHandItem().isEmpty());

        ItemStack[] carried = {new ItemStack(Items.BONE)};
        // Returns true when it acted and clears the stack through the first callback; the array
        // lets the lambda replace the stack.
        assertTrue(BanItemService.handleInventoryMove(carl, carried[0], () -> carried[0] = ItemStack.EMPTY, () -> { }));
        assertTrue(carried[0].isEmpty());
        // A stack with no rule is left alone; duplicate rules are refused.
        assertFalse(BanItemService.handleInventoryMove(carl, new ItemStack(Items.EGG), () -> fail(), () -> { }));
        TestHost.run(admin, "/banitem add id minecraft:bone place");
        assertTrue(TestHost.messages(admin).stream().anyMatch(m -> m.contains("Já existe uma regra")));
        TestHost.run(admin, "/banitem add id minecraft:egg nada");
        assertTrue(TestHost.messages(admin).stream().anyMatch(m -> m.contains("Flag desconhecida")));
        TestHost.run(admin, "/banitem remove minecraft:bone");
    }

    @Test
    void aPlayerWhoJoinsLaterGetsTheBannedItemsAtLogin() {
        // The rule exists before the player joins, so any sync they hold came from their login.
        TestHost.run(null, "/banitem add id minecraft:netherrack place");
        ServerPlayer late = TestHost.player("BanLateNilo");
        assertTrue(TestHost.payloads(late, SyncBanItemTooltipPacket.class).stream()
                .anyMatch(p -> p.itemIds().contains(ResourceLocation.parse("minecraft:netherrack"))));
        TestHost.run(null, "/banitem remove minecraft:netherrack");
    }
}
