// Stand-in for DataFixerUpper's Unit (not the real class): the single "no value" value.
package com.mojang.datafixers.util;

public enum Unit { INSTANCE }
