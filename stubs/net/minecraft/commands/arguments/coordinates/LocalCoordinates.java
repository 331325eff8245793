// Stand-in for Minecraft's LocalCoordinates (not the real class): ^left ^up ^forwards relative to the source's facing.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class LocalCoordinates implements Coordinates {
    private final double left;
    private final double up;
    private final double forwards;

    public LocalCoordinates(double left, double up, double forwards) {
        this.left = left;
        this.up = up;
        this.forwards = forwards;
    }

    @Override
    public Vec3 getPosition(CommandSourceStack source) {
        // The origin is always the source's position, and the trigonometry runs in doubles. The
        // game takes the origin from the source's anchor (feet or eyes) and computes in floats, so
        // results can differ slightly.
        Vec2 rot = source.getRotation();
        Vec3 pos = source.getPosition();
        double rad = Math.PI / 180.0;
        double f = Math.cos((rot.y + 90.0F) * rad), f1 = Math.sin((rot.y + 90.0F) * rad);
        double f2 = Math.cos(-rot.x * rad), f3 = Math.sin(-rot.x * rad);
        double f4 = Math.cos((-rot.x + 90.0F) * rad), f5 = Math.sin((-rot.x + 90.0F) * rad);
        double ax = f * f2, ay = f3, az = f1 * f2;
        double bx = f * f4, by = f5, bz = f1 * f4;
        double cx = -(ay * bz - az * by), cy = -(az * bx - ax * bz), cz = -(ax * by - ay * bx);
        return new Vec3(pos.x + ax * forwards + bx * up + cx * left, pos.y + ay * forwards + by * up + cy * left, pos.z + az * forwards + bz * up + cz * left);
    }

    @Override public Vec2 getRotation(CommandSourceStack source) { return Vec2.ZERO; }
    @Override public boolean isXRelative() { return true; }
    @Override public boolean isYRelative() { return true; }
    @Override public boolean isZRelative() { return true; }

    public static LocalCoordinates parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        double l = readDouble(reader, start);
        if (!reader.canRead() || reader.peek() != ' ') {
            reader.setCursor(start);
            throw Vec3Argument.ERROR_NOT_COMPLETE.createWithContext(reader);
        }
        reader.skip();
        double u = readDouble(reader, start);
        if (!reader.canRead() || reader.peek() != ' ') {
            reader.setCursor(start);
            throw Vec3Argument.ERROR_NOT_COMPLETE.createWithContext(reader);
        }
        reader.skip();
        return new LocalCoordinates(l, u, readDouble(reader, start));
    }

    private static double readDouble(StringReader reader, int start) throws CommandSyntaxException {
        if (!reader.canRead()) throw WorldCoordinate.ERROR_EXPECTED_DOUBLE.createWithContext(reader);
        if (reader.peek() != '^') {
            reader.setCursor(start);
            throw Vec3Argument.ERROR_MIXED_TYPE.createWithContext(reader);
        }
        reader.skip();
        return reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0.0;
    }

    @Override
    public boolean equals(Object o) { return o instanceof LocalCoordinates c && c.left == left && c.up == up && c.forwards == forwards; }
    @Override public int hashCode() { return java.util.Objects.hash(left, up, forwards); }
}
