// Stand-in for Resourceful Lib's ConstantColors (not the real class): named colours.
package com.teamresourceful.resourcefullib.common.color;

public final class ConstantColors {
    public static final Color black = new Color(0x000000);

    private ConstantColors() {
    }
}
