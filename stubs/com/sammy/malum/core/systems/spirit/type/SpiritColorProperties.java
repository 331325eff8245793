// Stand-in for Malum's SpiritColorProperties (not the real class): a spirit's primary and secondary colours.
package com.sammy.malum.core.systems.spirit.type;

import java.awt.Color;

public class SpiritColorProperties {
    private final Color primaryColor;
    private final Color secondaryColor;

    protected SpiritColorProperties(Color primaryColor, Color secondaryColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    public static Builder create(Color primaryColor, Color secondaryColor) {
        return new Builder(primaryColor, secondaryColor);
    }

    public Color getPrimaryColor() { return primaryColor; }

    public static class Builder {
        private final Color primaryColor;
        private final Color secondaryColor;

        Builder(Color primaryColor, Color secondaryColor) {
            this.primaryColor = primaryColor;
            this.secondaryColor = secondaryColor;
        }

        public SpiritColorProperties build() {
            return new SpiritColorProperties(primaryColor, secondaryColor);
        }
    }
}
