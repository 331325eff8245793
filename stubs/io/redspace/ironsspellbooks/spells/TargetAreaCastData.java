// Stand-in for Iron's Spells' TargetAreaCastData (not the real class): the chosen centre of an area spell and its marker.
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.spells.ICastData;
import io.redspace.ironsspellbooks.entity.spells.target_area.TargetedAreaEntity;
import net.minecraft.world.phys.Vec3;

public class TargetAreaCastData implements ICastData {
    private final Vec3 center;
    private final TargetedAreaEntity area;

    public TargetAreaCastData(Vec3 center, TargetedAreaEntity area) {
        this.center = center;
        this.area = area;
    }

    public Vec3 getCenter() { return center; }

    @Override
    public void reset() {
        if (area != null) area.discard();
    }
}
