// Stand-in for Minecraft's EntityCollisionContext (not the real class): a collision context for an entity (or none).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
    static final CollisionContext EMPTY = new EntityCollisionContext(null);
    private final Entity entity;

    protected EntityCollisionContext(Entity entity) {
        this.entity = entity;
    }

    @Override
    public boolean isDescending() {
        return entity != null && entity.isShiftKeyDown();
    }

    public Entity getEntity() {
        return entity;
    }
}
