// Stand-in for Resourceful Lib's Color (not the real class): an ARGB colour value.
package com.teamresourceful.resourcefullib.common.color;

public class Color {
    public static final Color DEFAULT = new Color(0xFFFFFF);

    private final int value;

    public Color(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color other && other.value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.format("#%06X", value & 0xFFFFFF);
    }
}
