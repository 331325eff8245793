/*
 * Tests the mod's block entities in the test server's overworld. Each test places a block with
 * setBlockAndUpdate, advances the world with TestHost.tick, and checks state through item
 * handlers, capabilities, update packets and a save-then-loadStatic round trip. The egg generator
 * tests trace its 20-tick timer, its cap of 64 and its push into a container above. The sign and
 * painting tests check which data survives saving, and the last test checks which slots each
 * side's item handler exposes. Box is a minimal container block entity that the generator pushes
 * into.
 */
package net.lanraria.blockentity;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.lanraria.TestHost;
import net.lanraria.init.LanrariaModBlockEntities;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.signtexture.SignTextureDescriptor;
import net.lanraria.signtexture.SignTextureHolder;
import org.junit.jupiter.api.Test;

class BlockEntitiesTest {
    @Test
    void eggGeneratorMakesAnEggEvery20TicksAndPushesThemUp() {
        ServerLevel level = TestHost.server().overworld();
        BlockPos pos = new BlockPos(3080, 64, -3080);
        level.setBlockAndUpdate(pos, LanrariaModBlocks.EGG_GEN_BLOCK.get().defaultBlockState());
        EggGenTile tile = assertInstanceOf(EggGenTile.class, level.getBlockEntity(pos));
        // 19 ticks is one short of the 20-tick interval, so the slot must still be empty; the next
        // single tick yields the first egg.
        TestHost.tick(19);
        assertEquals(0, tile.getItemHandler().getStackInSlot(0).getCount());
        TestHost.tick(1);
        assertEquals(1, tile.getItemHandler().getStackInSlot(0).getCount());
        // 40 more ticks are two more intervals: 1 + 2 = 3 eggs.
        TestHost.tick(40);
        assertEquals(3, tile.getItemHandler().getStackInSlot(0).getCount());
        // a container above takes every egg, and the next ones as they come
        Box box = new Box(pos.above(), LanrariaModBlocks.EGG_GEN_BLOCK.get().defaultBlockState());
        level.setBlockEntity(box);
        // One tick is enough to move all three stored eggs into the box, leaving the generator's
        // slot empty.
        TestHost.tick(1);
        assertEquals(3, box.countItem(Items.EGG));
        assertEquals(0, tile.getItemHandler().getStackInSlot(0).getCount());
        // After one more full interval the new egg is pushed straight on, bringing the box to 4.
        TestHost.tick(20);
        assertEquals(4, box.countItem(Items.EGG));
    }

    @Test
    void eggGeneratorStopsAt64AndSavesItsCount() {
        ServerLevel level = TestHost.server().overworld();
        BlockPos pos = new BlockPos(3090, 64, -3090);
        level.setBlockAndUpdate(pos, LanrariaModBlocks.EGG_GEN_BLOCK.get().defaultBlockState());
        EggGenTile tile = (EggGenTile) level.getBlockEntity(pos);
        // 66 intervals of 20 ticks would make 66 eggs, but the count stops at 64.
        TestHost.tick(66 * 20);
        assertEquals(64, tile.getItemHandler().getStackInSlot(0).getCount());
        // extraction takes at most what is there, a stack at a time; inserting is refused
        assertEquals(16, tile.getItemHandler().extractItem(0, 100, true).getCount());
        // A real extraction of 10 leaves 64 - 10 = 54.
        assertEquals(10, tile.getItemHandler().extractItem(0, 10, false).getCount());
        // insertItem returns the part it did not accept, so getting all 5 back shows the slot
        // takes no input.
        assertEquals(5, tile.getItemHandler().insertItem(0, new ItemStack(Items.EGG, 5), false).getCount());
        CompoundTag saved = tile.saveWithFullMetadata(level.registryAccess());
        // saveWithFullMetadata writes the id that loadStatic reads to rebuild the same block
        // entity type from the tag.
        BlockEntity loaded = BlockEntity.loadStatic(pos, tile.getBlockState(), saved, level.registryAccess());
        // The reloaded generator keeps the 54 left after the extraction.
        assertEquals(54, ((EggGenTile) loaded).getItemHandler().getStackInSlot(0).getCount());
    }

    @Test
    void modSignsKeepRemoteTextureAndNameThroughSaveAndLoad() {
        ServerLevel level = TestHost.server().overworld();
        SignTextureDescriptor texture = new SignTextureDescriptor("https://example.com/sign.png", SignTextureDescriptor.Mode.OVERLAY);
        BlockPos sign = new BlockPos(30100, 64, -30100);
        BlockPos hanging = new BlockPos(30102, 64, -30100);
        level.setBlockAndUpdate(sign, LanrariaModBlocks.CUSTOM_SIGN.get().defaultBlockState());
        level.setBlockAndUpdate(hanging, LanrariaModBlocks.MEL_HANGING_SIGN.get().defaultBlockState());
        assertInstanceOf(ModSignBlockEntity.class, level.getBlockEntity(sign));
        assertInstanceOf(ModHangingSignBlockEntity.class, level.getBlockEntity(hanging));
        // Both sign kinds implement SignTextureHolder, so the same set, save and load steps run on
        // each.
        for (BlockPos pos : new BlockPos[] { sign, hanging }) {
            BlockEntity be = level.getBlockEntity(pos);
            SignTextureHolder holder = (SignTextureHolder) be;
            holder.lanraria$setSignTexture(texture);
            holder.lanraria$setPreservedName(Component.literal("Placa da Mel"));
            CompoundTag saved = be.saveWithFullMetadata(level.registryAccess());
            BlockEntity loaded = BlockEntity.loadStatic(pos, be.getBlockState(), saved, level.registryAccess());
            // Identical classes show that the saved id restores the mod's own sign subclass and
            // not another type.
            assertSame(be.getClass(), loaded.getClass());
            SignTextureHolder back = (SignTextureHolder) loaded;
            // The descriptor compares equal after loading, so both its URL and its mode survive.
            assertEquals(texture, back.lanraria$getSignTexture().orElseThrow());
            assertEquals("Placa da Mel", back.lanraria$getPreservedName().orElseThrow().getString());
        }
    }

    @Test
    void signTextureIsDroppedWhenClearedOrNotHttps() {
        ServerLevel level = TestHost.server().overworld();
        BlockPos pos = new BlockPos(30104, 64, -30100);
        level.setBlockAndUpdate(pos, LanrariaModBlocks.CUSTOM_WALL_SIGN.get().defaultBlockState());
        ModSignBlockEntity be = (ModSignBlockEntity) level.getBlockEntity(pos);
        // A texture with a plain http URL does not survive save and load: the reloaded sign
        // reports none.
        be.lanraria$setSignTexture(new SignTextureDescriptor("http://example.com/a.png", SignTextureDescriptor.Mode.SKIN));
        CompoundTag saved = be.saveWithFullMetadata(level.registryAccess());
        assertTrue(((ModSignBlockEntity) BlockEntity.loadStatic(pos, be.getBlockState(), saved, level.registryAccess())).lanraria$getSignTexture().isEmpty());
        be.lanraria$setSignTexture(new SignTextureDescriptor("https://example.com/a.png", SignTextureDescriptor.Mode.SKIN));
        be.lanraria$setPreservedName(Component.literal("x"));
        // An https texture and a name are set and then cleared before saving; the reload shows
        // both empty, so clearing also keeps them out of the saved tag.
        be.lanraria$clearSignTexture();
        be.lanraria$clearPreservedName();
        saved = be.saveWithFullMetadata(level.registryAccess());
        ModSignBlockEntity loaded = (ModSignBlockEntity) BlockEntity.loadStatic(pos, be.getBlockState(), saved, level.registryAccess());
        assertTrue(loaded.lanraria$getSignTexture().isEmpty());
        assertTrue(loaded.lanraria$getPreservedName().isEmpty());
    }

    @Test
    void customPaintingKeepsItsImageAndStartsBlank() {
        ServerLevel level = TestHost.server().overworld();
        BlockPos pos = new BlockPos(30110, 64, -30100);
        level.setBlockAndUpdate(pos, LanrariaModBlocks.CUSTOM_PAINTING_BLOCK.get().defaultBlockState());
        CustomPaintingBlockEntity painting = assertInstanceOf(CustomPaintingBlockEntity.class, level.getBlockEntity(pos));
        // A freshly placed painting reports the image name white before any data is loaded into
        // it.
        assertEquals("white", painting.getImageName());
        // As a placed CustomPaintingItem does: its block-entity data carries the ImageName
        CompoundTag itemData = new CompoundTag();
        itemData.putString("ImageName", "por_do_sol");
        // loadCustomOnly applies a tag holding only ImageName, the way the placed item's data
        // would.
        painting.loadCustomOnly(itemData, level.registryAccess());
        CompoundTag saved = painting.saveWithFullMetadata(level.registryAccess());
        // The saved id names the block entity type registered as custom_painting_be.
        assertEquals("lanraria:custom_painting_be", saved.getString("id"));
        assertEquals("por_do_sol", ((CustomPaintingBlockEntity) BlockEntity.loadStatic(pos, painting.getBlockState(), saved, level.registryAccess())).getImageName());
        // clients are sent the image with the block update
        assertEquals("por_do_sol", assertInstanceOf(ClientboundBlockEntityDataPacket.class, painting.getUpdatePacket()).tag().getString("ImageName"));
    }

    @Test
    void hopperBelowTakesEggsFromTheGeneratorAndOnlyTheRegisterFromTheRestockCore() {
        ServerLevel level = TestHost.server().overworld();
        // The generator and the restock core sit two blocks apart, at coordinates of their own.
        BlockPos eggs = new BlockPos(30120, 64, -30100), core = new BlockPos(30122, 64, -30100);
        level.setBlockAndUpdate(eggs, LanrariaModBlocks.EGG_GEN_BLOCK.get().defaultBlockState());
        TestHost.tick(40);
        // After 40 ticks the generator holds 2 eggs, and the handler seen from below hands out
        // both when asked for 64.
        assertEquals(2, level.getCapability(Capabilities.ItemHandler.BLOCK, eggs, Direction.DOWN).extractItem(0, 64, false).getCount());
        level.setBlockAndUpdate(core, LanrariaModBlocks.RESTOCK_CORE.get().defaultBlockState());
        IItemHandler sideways = level.getCapability(Capabilities.ItemHandler.BLOCK, core, Direction.NORTH);
        // From the side, stock slots come first and register slots follow, so index
        // STOCK_SLOT_COUNT is the first register slot.
        sideways.insertItem(0, new ItemStack(Items.DIAMOND, 4), false); // stock
        sideways.insertItem(RestockCoreBlockEntity.STOCK_SLOT_COUNT, new ItemStack(Items.BONE, 3), false); // register
        // With a null side the capability exposes all STORAGE_SLOT_COUNT slots.
        assertEquals(RestockCoreBlockEntity.STORAGE_SLOT_COUNT, level.getCapability(Capabilities.ItemHandler.BLOCK, core, null).getSlots());
        IItemHandler below = level.getCapability(Capabilities.ItemHandler.BLOCK, core, Direction.DOWN);
        // From below only the register slots are visible, numbered from 0, so slot 0 holds the
        // bones and not the diamonds put into stock.
        assertEquals(RestockCoreBlockEntity.REGISTER_SLOT_COUNT, below.getSlots());
        assertTrue(below.getStackInSlot(0).is(Items.BONE));
        assertEquals(3, below.extractItem(0, 64, false).getCount());
    }

    // A plain container block entity (as a chest) for the generator to push into
    private static final class Box extends BlockEntity implements Container {
        /**
         * Nine slots held in a SimpleContainer; each Container method below delegates to it.
         */
        private final SimpleContainer items = new SimpleContainer(9);

        Box(BlockPos pos, BlockState state) {
            super(LanrariaModBlockEntities.EGG_GEN_TILE.get(), pos, state);
        }

        @Override public int getContainerSize() { return items.getContainerSize(); }
        @Override public boolean isEmpty() { return items.isEmpty(); }
        @Override public ItemStack getItem(int slot) { return items.getItem(slot); }
        @Override public ItemStack removeItem(int slot, int amount) { return items.removeItem(slot, amount); }
        @Override public ItemStack removeItemNoUpdate(int slot) { return items.removeItemNoUpdate(slot); }
        @Override public void setItem(int slot, ItemStack stack) { items.setItem(slot, stack); }
        @Override public boolean stillValid(Player player) { return true; }
        @Override public void clearContent() { items.clearContent(); }
    }
}
