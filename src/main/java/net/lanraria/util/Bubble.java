/*
 * Keeps a queue of Message entries for one bubble, seeded by the constructor with one entry;
 * getMessages hands out the live deque itself.
 */
package net.lanraria.util;

import java.util.ArrayDeque;

public class Bubble {
    private final ArrayDeque<Message> messages = new ArrayDeque<>();

    public Bubble(long startTime, String message, SpecColor colorOutline, SpecColor colorInside, SpecColor colorText, int duration) {
        messages.add(new Message(startTime, message, colorOutline, colorInside, colorText, duration));
    }

    public ArrayDeque<Message> getMessages() {
        return messages;
    }
}
