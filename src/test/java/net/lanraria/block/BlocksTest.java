/*
 * Tests of the mod's blocks on the shared test server: that their ids are registered and the
 * liquid's block, fluids and fluid type reference each other, that a lamp toggles its light when
 * used through the server's right-click sequence, and that the shard tree decorator marks exactly
 * one log. Tests that place blocks use distant coordinates apart from each other so they don't
 * interfere.
 */
package net.lanraria.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.fluids.BaseFlowingFluid;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.lanraria.TestHost;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.init.LanrariaModFluidTypes;
import net.lanraria.worldgen.treedecorator.MagnoliaShardDecorator;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * An id in the lanraria namespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("lanraria", path);
    }

    @Test
    void registriesHoldBlocksFluidsTypesAndBlockEntities() {
        // Starting the server first makes sure the registries are filled before the lookups.
        TestHost.server();
        for (String b : new String[] { "tech_block_black", "tech_block_white_stairs", "tech_block_red_slab", "painting_pci",
                "egg_gen_block", "magnolia_shard_log", "custom_painting_block", "black_liquid", "lodoliquido", "white_cloud",
                "white_concrete_stairs", "custom_sign", "jinx_wall_hanging_sign" })
            assertTrue(BuiltInRegistries.BLOCK.containsKey(id(b)), b);
        // the liquid block, its source/flowing fluids and fluid type are wired to each other
        Block liquid = BuiltInRegistries.BLOCK.get(id("black_liquid"));
        Fluid source = BuiltInRegistries.FLUID.get(id("black_liquid"));
        Fluid flowing = BuiltInRegistries.FLUID.get(id("flowing_black_liquid"));
        assertInstanceOf(BaseFlowingFluid.Source.class, source);
        assertInstanceOf(BaseFlowingFluid.Flowing.class, flowing);
        // The liquid block holds the same source fluid instance that is registered.
        assertSame(source, ((LiquidBlock) liquid).fluid);
        assertSame(LanrariaModFluidTypes.BLACK_LIQUID.get(), NeoForgeRegistries.FLUID_TYPES.get(id("black_liquid")));
        assertSame(LanrariaModFluidTypes.BLACK_LIQUID.get(), ((BaseFlowingFluid) flowing).getFluidType());
        // lodoliquido is registered as its own block subclass.
        assertInstanceOf(LodoLiquidBlock.class, BuiltInRegistries.BLOCK.get(id("lodoliquido")));
        for (String be : new String[] { "egg_gen_tile", "restock_core", "custom_painting_be", "mod_sign", "mod_hanging_sign" })
            assertTrue(BuiltInRegistries.BLOCK_ENTITY_TYPE.containsKey(id(be)), be);
        assertTrue(BuiltInRegistries.TREE_DECORATOR_TYPE.containsKey(id("magnolia_shard")));
    }

    @Test
    void lampTogglesItsLightWhenUsed() {
        ServerLevel level = TestHost.server().overworld();
        ServerPlayer player = TestHost.player("LampUser");
        // Far from the origin and from the decorator test's logs.
        BlockPos pos = new BlockPos(3040, 64, -3040);
        level.setBlockAndUpdate(pos, LanrariaModBlocks.RED_LAMP.get().defaultBlockState());
        // The lamp starts with no light; each use flips it between 0 and 15.
        assertEquals(0, level.getBlockState(pos).getLightEmission());
        use(level, player, pos);
        assertEquals(15, level.getBlockState(pos).getLightEmission());
        use(level, player, pos);
        assertEquals(0, level.getBlockState(pos).getLightEmission());
    }

    // As the server's game mode does: the right-click event first, then the block's use if nothing cancelled it
    private static void use(ServerLevel level, ServerPlayer player, BlockPos pos) {
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit);
        NeoForge.EVENT_BUS.post(event);
        // Skipping the block's use when cancelled lets listeners block the toggle, as in the game.
        if (!event.isCanceled())
            level.getBlockState(pos).useWithoutItem(level, player, hit);
    }

    @Test
    void magnoliaShardDecoratorMarksOneLogWithShard() {
        ServerLevel level = TestHost.server().overworld();
        assertSame(MagnoliaShardDecorator.CODEC, BuiltInRegistries.TREE_DECORATOR_TYPE.get(id("magnolia_shard")).codec());
        // Three stacked logs, placed before the decorator runs.
        Set<BlockPos> logs = Set.of(new BlockPos(3060, 64, -3060), new BlockPos(3060, 65, -3060), new BlockPos(3060, 66, -3060));
        for (BlockPos p : logs)
            level.setBlockAndUpdate(p, LanrariaModBlocks.MAGNOLIA_LOG.get().defaultBlockState());
        // The context gets the three logs with empty leaf and root sets, and its setter writes
        // straight into the level.
        MagnoliaShardDecorator.INSTANCE.place(new TreeDecorator.Context(level, level::setBlockAndUpdate, level.getRandom(), logs, Set.of(), Set.of()));
        // Exactly one of the three must end up a shard log with HAS_SHARD true.
        long shards = logs.stream().map(level::getBlockState)
                .filter(s -> s.is(LanrariaModBlocks.MAGNOLIA_SHARD_LOG.get()) && s.getValue(MagnoliaLogBlock.HAS_SHARD)).count();
        assertEquals(1, shards);
        // a freshly placed shard log has no shard; a tree with no logs is left alone
        assertFalse(LanrariaModBlocks.MAGNOLIA_SHARD_LOG.get().defaultBlockState().getValue(MagnoliaLogBlock.HAS_SHARD));
        // The setter fails the test if called, so an empty log set must place nothing.
        MagnoliaShardDecorator.INSTANCE.place(new TreeDecorator.Context(level, (p, s) -> fail("no log to mark"), level.getRandom(), Set.of(), Set.of(), Set.of()));
    }
}
