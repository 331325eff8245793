/*
 * Wooden block whose RestockCoreBlockEntity holds all the state. Using the block on the server
 * opens that entity's menu. Breaking or replacing the block drops the entity's contents and clears
 * its linked endpoints before the block entity goes away.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.lanraria.blockentity.RestockCoreBlockEntity;

// Restock core: keeps the stock that refills linked shops and the register that receives their profit
public class RestockCoreBlock extends Block implements EntityBlock {
    public RestockCoreBlock() {
        super(BlockBehaviour.Properties.of().sound(SoundType.WOOD).strength(2.5f, 6f));
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new RestockCoreBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client only reports SUCCESS so the hand swings; the server pass opens the menu.
        if (level.isClientSide)
            return InteractionResult.SUCCESS;
        // Menus can only be opened for a ServerPlayer, and the entity check skips positions that
        // hold no core entity.
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof RestockCoreBlockEntity core) {
            // LanrariaModMenus reads the position back on the client
            serverPlayer.openMenu(core, buf -> buf.writeBlockPos(pos));
        }
        return InteractionResult.CONSUME;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // A state change on the same block keeps contents and links; only replacement by a
        // different block, including air when broken, drops items and unlinks.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof RestockCoreBlockEntity core) {
            core.dropContents();
            // Unlinking needs a ServerLevel, so on a client level only the drop step runs.
            if (level instanceof ServerLevel serverLevel)
                core.clearLinkedEndpoints(serverLevel);
        }
        // super removes the block entity, so the cleanup above must run first, while the entity
        // can still be reached.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
