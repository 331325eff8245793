/*
 * Lists the sixteen shapes and two groupings of them: radial shapes are every shape except LINE,
 * POINT, BOX, TRAIL and BEZIER, and the shapes that take an orientation are the radial ones minus
 * SPHERE, plus BOX.
 */
package net.lanraria.particle;

public enum ParticleShapeType {
    CIRCLE, SPHERE, LINE, POINT, DISK, CYLINDER, CONE, BOX, ARC, HELIX,
    ORBIT, PULSE, TRAIL, BEZIER, POLYGON, STAR;

    public boolean isRadial() {
        return switch (this) {
            case CIRCLE, SPHERE, DISK, CYLINDER, CONE, ARC, HELIX, ORBIT, PULSE, POLYGON, STAR -> true;
            default -> false;
        };
    }

    public boolean supportsOrientation() {
        return switch (this) {
            case CIRCLE, DISK, CYLINDER, CONE, BOX, ARC,
                HELIX, ORBIT, PULSE, POLYGON, STAR -> true;
            default -> false;
        };
    }
}
