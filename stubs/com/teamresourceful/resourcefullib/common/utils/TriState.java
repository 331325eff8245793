// Stand-in for Resourceful Lib's TriState (not the real class): true, false or undefined.
package com.teamresourceful.resourcefullib.common.utils;

public enum TriState {
    TRUE,
    FALSE,
    UNDEFINED
}
