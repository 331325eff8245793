// Stand-in for Minecraft's PathNavigation (not the real class): keeps where a mob was told to go; no pathfinding, moves straight.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    @Nullable private Vec3 destination;
    @Nullable private Entity targetEntity;
    private double speedModifier;

    protected PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }

    /**
     * Always true here; in the game moveTo returns false when no path can be built.
     */
    public boolean moveTo(double x, double y, double z, double speed) { destination = new Vec3(x, y, z); targetEntity = null; speedModifier = speed; return true; }
    public boolean moveTo(Entity entity, double speed) { targetEntity = entity; destination = entity.position(); speedModifier = speed; return true; }
    public void stop() { destination = null; targetEntity = null; }
    public boolean isDone() { return destination == null; }

    public void tick() {
        if (destination == null) return;
        if (targetEntity != null) destination = targetEntity.position();
        Vec3 delta = destination.subtract(mob.position());
        double step = Math.max(0.0, speedModifier * mob.getSpeed());
        if (delta.length() <= Math.max(step, 0.5)) { stop(); return; }
        Vec3 move = delta.normalize().scale(step);
        mob.setPos(mob.getX() + move.x, mob.getY() + move.y, mob.getZ() + move.z);
    }
}
