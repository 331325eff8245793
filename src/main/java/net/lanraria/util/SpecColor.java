/*
 * Immutable holder for red, green, blue and alpha values, stored exactly as given; nothing limits
 * them to 0 to 255.
 */
package net.lanraria.util;

public class SpecColor {
    private final int red;
    private final int green;
    private final int blue;
    private final int alpha;

    public SpecColor(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }
}
