// Stand-in for Mojang brigadier's Message (not the real class): a text that has a string form.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
