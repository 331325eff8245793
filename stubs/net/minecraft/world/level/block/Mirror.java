// Stand-in for Minecraft's Mirror (not the real enum): mirroring across the X or Z axis.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    public Rotation getRotation(Direction d) {
        Direction.Axis axis = d.getAxis();
        return (this != LEFT_RIGHT || axis != Direction.Axis.Z) && (this != FRONT_BACK || axis != Direction.Axis.X) ? Rotation.NONE : Rotation.CLOCKWISE_180;
    }

    public Direction mirror(Direction d) {
        if (this == FRONT_BACK && d.getAxis() == Direction.Axis.X) return d.getOpposite();
        if (this == LEFT_RIGHT && d.getAxis() == Direction.Axis.Z) return d.getOpposite();
        return d;
    }

    public int mirror(int rotation, int max) {
        int half = max / 2;
        int r = rotation > half ? rotation - max : rotation;
        return switch (this) {
            case FRONT_BACK -> (max - r) % max;
            case LEFT_RIGHT -> (half - r + max) % max;
            default -> rotation;
        };
    }
}
