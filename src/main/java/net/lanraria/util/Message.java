/*
 * Holds one message's text, its outline, fill and text colors, its start time and its duration,
 * all in final fields set once by the constructor and read through getters.
 */
package net.lanraria.util;

public class Message {
    private final long startTime;
    private final String message;
    private final SpecColor colorOutline;
    private final SpecColor colorInside;
    private final SpecColor colorText;
    private final int duration;

    /**
     * Arguments are stored as given, with no null or range checks, so a null text or negative
     * duration is kept.
     */
    public Message(long startTime, String message, SpecColor colorOutline, SpecColor colorInside, SpecColor colorText, int duration) {
        this.startTime = startTime;
        this.message = message;
        this.colorOutline = colorOutline;
        this.colorInside = colorInside;
        this.colorText = colorText;
        this.duration = duration;
    }

    public long getStartTime() { return startTime; }

    public String getMessage() { return message; }

    public SpecColor getColorOutline() { return colorOutline; }

    public SpecColor getColorInside() { return colorInside; }

    public SpecColor getColorText() { return colorText; }

    public int getDuration() { return duration; }
}
