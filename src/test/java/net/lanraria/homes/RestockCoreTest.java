/*
 * Checks the restock core: its menu and screen, the linker item, the cap on and upkeep of links to
 * endpoints, and the split between stock and register. Cores are placed with placeCore and used
 * through synthetic block hits. Link state is read from both the core and RestockLinkStorage,
 * which must agree. Unresolved links are dropped during the server tick.
 */
package net.lanraria.homes;

import static net.lanraria.homes.HomesTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.StreamSupport;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.lanraria.TestHost;
import net.lanraria.blockentity.RestockCoreBlockEntity;
import net.lanraria.client.gui.RestockCoreScreen;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModItems;
import net.lanraria.shoprestock.RestockEndpointKey;
import net.lanraria.shoprestock.RestockManager;
import net.lanraria.world.inventory.RestockCoreMenu;
import net.lanraria.world.saveddata.RestockLinkStorage;
import org.junit.jupiter.api.Test;

class RestockCoreTest {
    /**
     * Places the block and fails unless its block entity is a RestockCoreBlockEntity, which it
     * returns.
     */
    private static RestockCoreBlockEntity placeCore(ServerLevel level, BlockPos pos) {
        level.setBlockAndUpdate(pos, LanrariaModBlocks.RESTOCK_CORE.get().defaultBlockState());
        return assertInstanceOf(RestockCoreBlockEntity.class, level.getBlockEntity(pos));
    }

    private static BlockHitResult hit(BlockPos pos) {
        // Builds a hit at the block's centre on the top face, from outside the block.
        return new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
    }

    @Test
    void usingTheCoreOpensItsMenuAndScreen() {
        ServerPlayer local = TestHost.localPlayer("RestockLocal");
        ServerLevel level = local.serverLevel();
        BlockPos pos = BlockPos.containing(local.position()).offset(1, 0, 0);
        RestockCoreBlockEntity core = placeCore(level, pos);
        // as the server's game mode does: the right-click event, then the block's use
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(local, InteractionHand.MAIN_HAND, pos, hit(pos));
        NeoForge.EVENT_BUS.post(event);
        // The event must not be cancelled, or the block's use would be skipped.
        assertFalse(event.isCanceled());
        level.getBlockState(pos).useWithoutItem(level, local, hit(pos));
        RestockCoreMenu menu = assertInstanceOf(RestockCoreMenu.class, local.containerMenu);
        // 72 core slots plus the 36 slots of the player inventory.
        assertEquals(72 + 36, menu.slots.size());
        // the menu's core slots are the core's: stock first, then the register
        menu.getSlot(0).set(new ItemStack(Items.DIAMOND, 5));
        assertEquals(5, core.getItemHandler().getStackInSlot(0).getCount());
        assertTrue(core.getRegisterItemHandler().insertItem(0, new ItemStack(Items.DIAMOND), false).isEmpty());
        // The register's slot 0 is menu slot 54, so stock takes menu slots 0 to 53 and the
        // register 54 to 71.
        assertEquals(1, menu.getSlot(54).getItem().getCount());
        TestHost.tick(1);
        RestockCoreScreen screen = assertInstanceOf(RestockCoreScreen.class, Minecraft.getInstance().screen);
        assertEquals(72 + 36, screen.getMenu().slots.size());
        // Closes both menu and screen so the shared local player leaves nothing open for later
        // tests.
        local.closeContainer();
        Minecraft.getInstance().setScreen(null);
    }

    @Test
    void linkerBindsToCoreOnShiftUseAndPassesOnBlocksThatAreNoShop() {
        ServerPlayer player = TestHost.player("RestockLinkerUser");
        ServerLevel level = player.serverLevel();
        BlockPos corePos = new BlockPos(-300, 64, -300);
        placeCore(level, corePos);
        BlockPos stone = corePos.above(2);
        level.setBlockAndUpdate(stone, Blocks.STONE.defaultBlockState());
        ItemStack linker = new ItemStack(LanrariaModItems.RESTOCK_LINKER.get());

        int before = TestHost.messages(player).size();
        // Without sneaking, the linker passes on the core and on stone and sends no message.
        assertEquals(InteractionResult.PASS, linker.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, linker, hit(corePos))));
        assertEquals(InteractionResult.PASS, linker.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, linker, hit(stone))));
        assertEquals(before, TestHost.messages(player).size());

        // Sneaking binds the linker to the core, and the reply names the core's coordinates.
        player.setShiftKeyDown(true);
        assertEquals(InteractionResult.SUCCESS, linker.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, linker, hit(corePos))));
        player.setShiftKeyDown(false);
        assertTrue(lastMessage(player).contains("vinculado ao núcleo em -300 64 -300"), lastMessage(player));
        // with no SpudaciousShops loaded nothing is a shop: the bound linker still passes on other blocks
        assertEquals(InteractionResult.PASS, linker.useOn(new UseOnContext(level, player, InteractionHand.MAIN_HAND, linker, hit(stone))));
    }

    @Test
    void linksAreCappedDroppedWhenNoShopIsThereAndClearedWhenTheCoreBreaks() {
        ServerLevel level = TestHost.server().overworld();
        BlockPos corePos = new BlockPos(-400, 64, -400);
        RestockCoreBlockEntity core = placeCore(level, corePos);
        GlobalPos coreGlobal = GlobalPos.of(Level.OVERWORLD, corePos);
        RestockLinkStorage storage = RestockLinkStorage.get(level);
        // Fills the core up to the cap with endpoints east of it, alternating the flag: east(1)
        // true, east(2) false, and so on.
        for (int i = 0; i < RestockManager.MAX_LINKED_ENDPOINTS_PER_CORE; i++)
            assertTrue(RestockManager.registerLink(level, coreGlobal, new RestockEndpointKey(Level.OVERWORLD, corePos.east(i + 1), i % 2 == 0)));
        // One link past the cap is refused.
        assertFalse(RestockManager.registerLink(level, coreGlobal, new RestockEndpointKey(Level.OVERWORLD, corePos.west(), false)));
        assertNull(storage.getCore(new RestockEndpointKey(Level.OVERWORLD, corePos.west(), false)), "a refused link is not stored");
        // The cap is 16 here, so this fails if MAX_LINKED_ENDPOINTS_PER_CORE changes.
        assertEquals(16, core.getLinkedEndpointCount());
        // the links survive a save and load, keyed by endpoint
        RestockEndpointKey first = new RestockEndpointKey(Level.OVERWORLD, corePos.east(1), true);
        CompoundTag saved = storage.save(new CompoundTag(), TestHost.server().registryAccess());
        assertEquals(coreGlobal, RestockLinkStorage.load(saved, TestHost.server().registryAccess()).getCore(first));

        // the server tick processes the queued endpoints: none is a shop, so each link is dropped
        TestHost.tick(1);
        assertEquals(0, core.getLinkedEndpointCount());
        assertNull(storage.getCore(first));

        RestockEndpointKey endpoint = new RestockEndpointKey(Level.OVERWORLD, corePos.north(), false);
        // The link is set up by hand on both sides, in the core's list and in the storage.
        core.addLinkedEndpoint(endpoint);
        storage.link(endpoint, coreGlobal);
        core.getItemHandler().insertItem(3, new ItemStack(Items.DIAMOND, 7), false);
        // Breaking the core must clear its links from storage and drop its stock.
        level.removeBlock(corePos, false);
        assertNull(storage.getCore(endpoint));
        // Sums the diamonds in item entities within 2 blocks of the core; all 7 must be there.
        assertEquals(7, StreamSupport.stream(level.getAllEntities().spliterator(), false)
                .filter(e -> e instanceof ItemEntity item && item.getItem().is(Items.DIAMOND) && e.blockPosition().closerThan(corePos, 2))
                .mapToInt(e -> ((ItemEntity) e).getItem().getCount()).sum());
    }

    @Test
    void restockTakesOnlyFromStockAndProfitGoesOnlyToTheRegister() {
        ServerLevel level = TestHost.server().overworld();
        RestockCoreBlockEntity core = placeCore(level, new BlockPos(-500, 64, -500));
        // Slots 10 and 20 hold stock, and slot 60 lies past the 54 stock slots, in the register.
        core.getItemHandler().insertItem(10, new ItemStack(Items.DIAMOND, 4), false);
        core.getItemHandler().insertItem(20, new ItemStack(Items.DIAMOND, 3), false);
        core.getItemHandler().insertItem(60, new ItemStack(Items.DIAMOND, 9), false); // a register slot
        // Asking for 10 returns only the 7 in stock, and the 9 in the register stay.
        assertEquals(7, core.extractMatching(new ItemStack(Items.DIAMOND), 10));
        assertEquals(9, core.getItemHandler().getStackInSlot(60).getCount());
        // Nothing matches bones, so zero comes back.
        assertEquals(0, core.extractMatching(new ItemStack(Items.BONE), 5));
        // profit fills the register's slots, never the stock
        for (int i = 0; i < RestockCoreBlockEntity.REGISTER_SLOT_COUNT; i++)
            core.getRegisterItemHandler().insertItem(i, new ItemStack(Items.BONE, 64), false);
        // With every register slot holding 64 bones, the one extra bone comes back uninserted.
        assertEquals(1, core.getRegisterItemHandler().insertItem(0, new ItemStack(Items.BONE, 1), false).getCount());
        // The overflow must not spill into any stock slot.
        for (int i = 0; i < RestockCoreBlockEntity.STOCK_SLOT_COUNT; i++)
            assertFalse(core.getItemHandler().getStackInSlot(i).is(Items.BONE));
    }
}
