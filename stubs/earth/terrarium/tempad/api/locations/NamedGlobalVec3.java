// Stand-in for Tempad's NamedGlobalVec3 (not the real class): a named, coloured position in a dimension.
package earth.terrarium.tempad.api.locations;

import com.teamresourceful.resourcefullib.common.color.Color;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class NamedGlobalVec3 {
    private final Component name;
    private final Vec3 pos;
    private final ResourceKey<Level> dimension;
    private final float angle;
    private final Color color;

    public NamedGlobalVec3(Component name, Vec3 pos, ResourceKey<Level> dimension, float angle, Color color) {
        this.name = name;
        this.pos = pos;
        this.dimension = dimension;
        this.angle = angle;
        this.color = color;
    }

    public Component getName() { return name; }
    public Vec3 getPos() { return pos; }
    public ResourceKey<Level> getDimension() { return dimension; }
    public float getAngle() { return angle; }
    public Color getColor() { return color; }
}
