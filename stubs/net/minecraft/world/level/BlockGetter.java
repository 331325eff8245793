// Stand-in for Minecraft's BlockGetter (not the real interface): read access to block states, block entities and fluids.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * clip samples the segment eight times per block length and tests a fluid as a full cube, unlike
 * Minecraft, which visits each crossed block exactly, uses the fluid's own shape and returns the
 * nearer of the block and fluid hits.
 */
public interface BlockGetter {
    BlockEntity getBlockEntity(BlockPos pos);

    BlockState getBlockState(BlockPos pos);

    default FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    default int getLightEmission(BlockPos pos) {
        return getBlockState(pos).getLightEmission();
    }

    default double getBlockFloorHeight(BlockPos pos) {
        VoxelShape shape = getBlockState(pos).getCollisionShape(this, pos);
        if (!shape.isEmpty()) return shape.max(Direction.Axis.Y);
        VoxelShape below = getBlockState(pos.below()).getCollisionShape(this, pos.below());
        double h = below.isEmpty() ? 0.0 : below.max(Direction.Axis.Y);
        return h >= 1.0 ? h - 1.0 : Double.NEGATIVE_INFINITY;
    }

    // Walks the blocks along the segment and returns the first block whose shape the segment crosses.
    default BlockHitResult clip(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo();
        Vec3 d = to.subtract(from);
        double len = d.length();
        BlockPos last = null;
        int steps = (int) Math.ceil(len * 8) + 1;
        for (int i = 0; i <= steps; i++) {
            double t = steps == 0 ? 0 : (double) i / steps;
            BlockPos pos = BlockPos.containing(from.x + d.x * t, from.y + d.y * t, from.z + d.z * t);
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = getBlockState(pos);
            VoxelShape shape = ctx.getBlockShape(state, this, pos);
            BlockHitResult hit = shape.clip(from, to, pos);
            if (hit != null) return hit;
            if (ctx.isFluidHit(getFluidState(pos))) {
                BlockHitResult fluidHit = net.minecraft.world.phys.shapes.Shapes.block().clip(from, to, pos);
                if (fluidHit != null) return fluidHit;
            }
        }
        Vec3 back = from.subtract(to);
        return BlockHitResult.miss(to, Direction.getNearest(back.x, back.y, back.z), BlockPos.containing(to.x, to.y, to.z));
    }
}
