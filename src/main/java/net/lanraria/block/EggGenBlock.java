/*
 * Block that owns an EggGenTile: newBlockEntity creates one for each placed block, and getTicker
 * wires EggGenTile.tick into ticking on the server only.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.lanraria.blockentity.EggGenTile;
import net.lanraria.init.LanrariaModBlockEntities;

// Egg generator: its EggGenTile makes an egg every 20 ticks and pushes them into the container above
public class EggGenBlock extends Block implements EntityBlock {
    public EggGenBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new EggGenTile(pos, state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returns no ticker on the client or for any other block entity type, so the generator's
        // work runs only server-side and the cast below only ever applies to the egg generator's
        // type.
        if (level.isClientSide || type != LanrariaModBlockEntities.EGG_GEN_TILE.get())
            return null;
        // Casting through BlockEntityTicker<EggGenTile> fits the method reference to the generic
        // return type; the type check above is what makes the cast hold.
        return (BlockEntityTicker<T>) (BlockEntityTicker<EggGenTile>) EggGenTile::tick;
    }
}
