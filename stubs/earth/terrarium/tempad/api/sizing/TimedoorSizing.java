// Stand-in for Tempad's TimedoorSizing (not the real interface): where a timedoor stands relative to its anchor.
package earth.terrarium.tempad.api.sizing;

import earth.terrarium.tempad.common.entity.TimedoorEntity;

import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public interface TimedoorSizing {
    // An entry door opens a little in front of the one who opened it, facing them; an exit door stands at the anchor.
    TimedoorSizing DEFAULT = (type, anchor, angle, timedoor) -> {
        if (type == DoorType.ENTRY) {
            double rad = angle * Mth.DEG_TO_RAD;
            Vec3 front = anchor.add(-Mth.sin((float) rad) * 1.5, 0.0, Mth.cos((float) rad) * 1.5);
            timedoor.moveTo(front.x, front.y, front.z, Mth.wrapDegrees(angle + 180.0F), 0.0F);
        } else {
            timedoor.moveTo(anchor.x, anchor.y, anchor.z, angle, 0.0F);
        }
    };

    void placeTimedoor(DoorType type, Vec3 anchor, float angle, TimedoorEntity timedoor);
}
