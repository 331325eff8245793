// Stand-in for NeoForge's BlockEvent (not the real class): base of the block events; BreakEvent is posted before a player breaks a block.
package net.neoforged.neoforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class BlockEvent extends Event {
    private final LevelAccessor level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public LevelAccessor getLevel() { return level; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    public static class BreakEvent extends BlockEvent implements ICancellableEvent {
        private final Player player;

        public BreakEvent(Level level, BlockPos pos, BlockState state, Player player) {
            super(level, pos, state);
            this.player = player;
        }

        public Player getPlayer() { return player; }
    }

    // Posted when an entity (a player) places a block; the snapshot holds the state before placing.
    public static class EntityPlaceEvent extends BlockEvent implements ICancellableEvent {
        private final net.minecraft.world.entity.Entity entity;
        /**
         * NeoForge also has getBlockSnapshot() and getPlacedAgainst(); this stub keeps both values
         * but has no getters for them.
         */
        private final net.neoforged.neoforge.common.util.BlockSnapshot blockSnapshot;
        private final BlockState placedAgainst;

        public EntityPlaceEvent(net.neoforged.neoforge.common.util.BlockSnapshot blockSnapshot, BlockState placedAgainst, net.minecraft.world.entity.Entity entity) {
            super(blockSnapshot.getLevel(), blockSnapshot.getPos(), blockSnapshot.getCurrentState());
            this.entity = entity;
            this.blockSnapshot = blockSnapshot;
            this.placedAgainst = placedAgainst;
        }

        public net.minecraft.world.entity.Entity getEntity() { return entity; }
    }
}
