/*
 * Holds one message together with a start time, a duration and three RgbaColor values. All fields
 * are final, set in the constructor and exposed through getters; no method changes them.
 */
package net.lanraria.util;

public class TimedMessage {
   /**
    * The start time is a long, so adding getDuration() to it yields a long end time that cannot
    * overflow int.
    */
   private final long startTime;
   private final String message;
   private final RgbaColor colorOutline;
   private final RgbaColor colorInside;
   private final RgbaColor colorText;
   /**
    * Stores the constructor's durationMs value unchanged. As an int counted in milliseconds, it
    * caps at 2147483647 ms, about 24.8 days.
    */
   private final int duration;

   public TimedMessage(long startTime, String message, RgbaColor outlineColor, RgbaColor insideColor, RgbaColor textColor, int durationMs) {
      this.startTime = startTime;
      this.message = message;
      this.colorOutline = outlineColor;
      this.colorInside = insideColor;
      this.colorText = textColor;
      this.duration = durationMs;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public String getMessage() {
      return this.message;
   }

   public RgbaColor getColorOutline() {
      return this.colorOutline;
   }

   public RgbaColor getColorInside() {
      return this.colorInside;
   }

   public RgbaColor getColorText() {
      return this.colorText;
   }

   public int getDuration() {
      return this.duration;
   }
}
