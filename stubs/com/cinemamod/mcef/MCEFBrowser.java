// Stand-in for MCEF's MCEFBrowser (not the real class): keeps its URL, size, focus and the input it is sent; loads no page.
package com.cinemamod.mcef;

import java.util.ArrayList;
import java.util.List;

public class MCEFBrowser {
    private final String url;
    private final boolean transparent;
    private final MCEFRenderer renderer = new MCEFRenderer(0);
    private int width;
    private int height;
    private boolean focus;
    private boolean closed;
    /** Stand-in only: each input event and script the browser was sent, as text. */
    public final List<String> input = new ArrayList<>();

    public MCEFBrowser(String url, boolean transparent) {
        this.url = url;
        this.transparent = transparent;
    }

    public String getURL() { return url; }
    /**
     * Always false in this stub, whereas the real browser reports true while a page is still
     * loading.
     */
    public boolean isLoading() { return false; }
    public MCEFRenderer getRenderer() { return renderer; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public boolean isFocused() { return focus; }
    public boolean isClosed() { return closed; }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void close() { closed = true; }
    public void setFocus(boolean focus) { this.focus = focus; }

    /**
     * Only records the script here; the real browser runs it in the loaded page.
     */
    public void executeJavaScript(String code, String url, int line) { input.add("js " + code); }
    public void sendMousePress(int x, int y, int button) { input.add("press " + x + " " + y + " " + button); }
    public void sendMouseRelease(int x, int y, int button) { input.add("release " + x + " " + y + " " + button); }
    public void sendMouseMove(int x, int y) { input.add("move " + x + " " + y); }
    public void sendMouseWheel(int x, int y, double amount, int modifiers) { input.add("wheel " + x + " " + y + " " + amount); }
    public void sendKeyPress(int keyCode, long scanCode, int modifiers) { input.add("keyPress " + keyCode); }
    public void sendKeyRelease(int keyCode, long scanCode, int modifiers) { input.add("keyRelease " + keyCode); }
    public void sendKeyTyped(char c, int modifiers) { input.add("typed " + c); }
}
