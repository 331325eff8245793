package net.lanraria.particle;

import java.util.Locale;

/** Plane in which a flat shape is drawn: XZ (ground), XY, YZ, or facing the look direction. */
public enum ParticleOrientation {
    XZ,
    XY,
    YZ,
    LOOK;

    public static ParticleOrientation parse(String raw) {
        if (raw == null) {
            return null;
        }
        try {
            return ParticleOrientation.valueOf(raw.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
