// Stand-in for Minecraft's StandingAndWallBlockItem (not the real class): places the wall variant when clicked on a wall side.
package net.minecraft.world.item;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The wall or standing variant is chosen from the clicked face alone and attachmentDirection is
 * ignored, unlike Minecraft, which tries the player's nearest looking directions in turn.
 */
public class StandingAndWallBlockItem extends BlockItem {
    protected final Block wallBlock;
    private final Direction attachmentDirection;

    public StandingAndWallBlockItem(Block block, Block wallBlock, Item.Properties properties, Direction attachmentDirection) {
        super(block, properties);
        this.wallBlock = wallBlock;
        this.attachmentDirection = attachmentDirection;
    }

    @Nullable @Override protected BlockState getPlacementState(BlockPlaceContext context) {
        boolean wallSide = context.getClickedFace().getAxis().isHorizontal();
        Block chosen = wallSide ? wallBlock : getBlock();
        BlockState state = chosen.getStateForPlacement(context);
        if (state == null && !wallSide) state = wallBlock.getStateForPlacement(context);
        return state != null && state.canSurvive(context.getLevel(), context.getClickedPos()) ? state : null;
    }

    @Override public void registerBlocks(Map<Block, Item> map, Item item) {
        super.registerBlocks(map, item);
        map.put(wallBlock, item);
    }
}
