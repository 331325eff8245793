/*
 * Wraps an ArrayDeque of timed messages and seeds it with one message in the constructor.
 * getMessages hands out the live deque itself, so a caller that adds or polls changes this queue's
 * contents directly.
 */
package net.lanraria.util;

import java.util.ArrayDeque;

public class MessageQueue {
   private final ArrayDeque<TimedMessage> messages = new ArrayDeque<>();

   public MessageQueue(long startTime, String message, RgbaColor outlineColor, RgbaColor insideColor, RgbaColor textColor, int durationMs) {
      this.messages.add(new TimedMessage(startTime, message, outlineColor, insideColor, textColor, durationMs));
   }

   public ArrayDeque<TimedMessage> getMessages() {
      return this.messages;
   }
}
