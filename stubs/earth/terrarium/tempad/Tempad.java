// Stand-in for Tempad's main class (not the real class): its constants.
package earth.terrarium.tempad;

import com.teamresourceful.resourcefullib.common.color.Color;

public final class Tempad {
    public static final Companion Companion = new Companion();

    private Tempad() {
    }

    public static final class Companion {
        private static final Color ORANGE = new Color(0xFFFF6F00);

        private Companion() {
        }

        public Color getORANGE() {
            return ORANGE;
        }
    }
}
