/*
 * Defines a lamp whose state property is 0 (off) or 1 (on) and flips when used without an item.
 * The light level and emissive rendering both read this property, so the lamp glows at level 15
 * only while it is 1.
 */
package net.lanraria.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class LampBlock extends Block {

    public static final IntegerProperty STATE =
            IntegerProperty.create("state", 0, 1);

    public LampBlock() {
        super(Properties.of()
                .sound(SoundType.GLASS)
                .strength(0.3f, 10f)
                .emissiveRendering((state, level, pos) -> state.getValue(STATE) == 1)
                .lightLevel(state -> state.getValue(STATE) == 1 ? 15 : 0)
        );

        registerDefaultState(
                stateDefinition.any().setValue(STATE, 0)
        );
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(STATE);
    }

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Only the server flips the state. Flag 3 updates neighbours and sends the change to
        // clients, which then see the new light level.
        if (!level.isClientSide) {
            int current = state.getValue(STATE);
            // 0 becomes 1 and 1 becomes 0. The property's range of 0 to 1 rules out any other
            // value.
            int next = current == 0 ? 1 : 0;
            level.setBlock(pos, state.setValue(STATE, next), 3);
        }
        // SUCCESS is returned on both sides, so the client also reports the use as handled.
        return InteractionResult.SUCCESS;
    }
}
