// Stand-in for Minecraft's EditBox (not the real class): a real single-line text editor (value, cursor, selection, filter, responder, max length).
package net.minecraft.client.gui.components;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget implements Renderable {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private boolean bordered = true;
    private boolean isEditable = true;
    private int cursorPos;
    private int highlightPos;
    private int textColor = 0xE0E0E0;
    @Nullable
    private Consumer<String> responder;
    private Predicate<String> filter = Objects::nonNull;

    public EditBox(Font font, int width, int height, Component message) {
        this(font, 0, 0, width, height, message);
    }

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        this(font, x, y, width, height, null, message);
    }

    public EditBox(Font font, int x, int y, int width, int height, @Nullable EditBox editBox, Component message) {
        super(x, y, width, height, message);
        this.font = font;
        if (editBox != null) setValue(editBox.getValue());
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    public void setFilter(Predicate<String> filter) {
        this.filter = filter;
    }

    public void setValue(String text) {
        if (filter.test(text)) {
            value = text.length() > maxLength ? text.substring(0, maxLength) : text;
            moveCursorToEnd(false);
            setHighlightPos(cursorPos);
            onValueChange(text);
        }
    }

    public String getValue() {
        return value;
    }

    public void insertText(String text) {
        int start = Math.min(cursorPos, highlightPos);
        int end = Math.max(cursorPos, highlightPos);
        int room = maxLength - value.length() - (start - end);
        if (room > 0) {
            String filtered = filterText(text);
            int length = filtered.length();
            if (room < length) {
                if (Character.isHighSurrogate(filtered.charAt(room - 1))) room--;
                filtered = filtered.substring(0, room);
                length = room;
            }
            String result = new StringBuilder(value).replace(start, end, filtered).toString();
            if (filter.test(result)) {
                value = result;
                setCursorPosition(start + length);
                setHighlightPos(cursorPos);
                onValueChange(value);
            }
        }
    }

    private static boolean isAllowedChatCharacter(char c) {
        return c != 167 && c >= ' ' && c != 127;
    }

    private static String filterText(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) if (isAllowedChatCharacter(c)) sb.append(c);
        return sb.toString();
    }

    private void onValueChange(String newText) {
        if (responder != null) responder.accept(newText);
    }

    private void deleteText(int count) {
        if (Screen.hasControlDown()) deleteWords(count); else deleteChars(count);
    }

    public void deleteWords(int num) {
        if (!value.isEmpty()) {
            if (highlightPos != cursorPos) insertText("");
            else deleteCharsToPos(getWordPosition(num));
        }
    }

    public void deleteChars(int num) {
        deleteCharsToPos(getCursorPos(num));
    }

    public void deleteCharsToPos(int pos) {
        if (!value.isEmpty()) {
            if (highlightPos != cursorPos) {
                insertText("");
            } else {
                int start = Math.min(pos, cursorPos);
                int end = Math.max(pos, cursorPos);
                if (start != end) {
                    String result = new StringBuilder(value).delete(start, end).toString();
                    if (filter.test(result)) {
                        value = result;
                        moveCursorTo(start, false);
                    }
                }
            }
        }
    }

    public int getWordPosition(int numWords) {
        int pos = cursorPos;
        boolean back = numWords < 0;
        for (int n = 0; n < Math.abs(numWords); n++) {
            if (!back) {
                int len = value.length();
                pos = value.indexOf(' ', pos);
                if (pos == -1) pos = len;
                else while (pos < len && value.charAt(pos) == ' ') pos++;
            } else {
                while (pos > 0 && value.charAt(pos - 1) == ' ') pos--;
                while (pos > 0 && value.charAt(pos - 1) != ' ') pos--;
            }
        }
        return pos;
    }

    private int getCursorPos(int delta) {
        return Math.max(0, Math.min(value.length(), cursorPos + delta));
    }

    public void moveCursor(int delta, boolean select) {
        moveCursorTo(getCursorPos(delta), select);
    }

    public void moveCursorTo(int pos, boolean select) {
        setCursorPosition(pos);
        if (!select) setHighlightPos(cursorPos);
        onValueChange(value);
    }

    public void setCursorPosition(int pos) {
        this.cursorPos = Math.max(0, Math.min(value.length(), pos));
    }

    public void moveCursorToStart(boolean select) {
        moveCursorTo(0, select);
    }

    public void moveCursorToEnd(boolean select) {
        moveCursorTo(value.length(), select);
    }

    public void setHighlightPos(int pos) {
        this.highlightPos = Math.max(0, Math.min(value.length(), pos));
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!canConsumeInput()) return false;
        if (Screen.isSelectAll(keyCode)) {
            moveCursorToEnd(false);
            setHighlightPos(0);
            return true;
        }
        boolean shift = Screen.hasShiftDown();
        // Clipboard shortcuts for copy, cut and paste are not handled here, unlike Minecraft's
        // EditBox, which checks them before this switch.
        switch (keyCode) {
            case 259 -> { if (isEditable) deleteText(-1); return true; }
            case 261 -> { if (isEditable) deleteText(1); return true; }
            case 262 -> { if (Screen.hasControlDown()) moveCursorTo(getWordPosition(1), shift); else moveCursor(1, shift); return true; }
            case 263 -> { if (Screen.hasControlDown()) moveCursorTo(getWordPosition(-1), shift); else moveCursor(-1, shift); return true; }
            case 268 -> { moveCursorToStart(shift); return true; }
            case 269 -> { moveCursorToEnd(shift); return true; }
            default -> { return false; }
        }
    }

    public boolean canConsumeInput() {
        return isVisible() && isFocused() && isEditable;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!canConsumeInput()) return false;
        if (isAllowedChatCharacter(codePoint)) {
            if (isEditable) insertText(Character.toString(codePoint));
            return true;
        }
        return false;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // Maps the click at a fixed 6 pixels a character from the start of the value, with no
        // horizontal scroll; Minecraft measures the visible text with the font from its scroll
        // offset.
        int offset = (int) Math.floor(mouseX) - getX() - (bordered ? 4 : 0);
        moveCursorTo(Math.min(value.length(), Math.max(0, offset / 6)), Screen.hasShiftDown());
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    protected void updateWidgetNarration(NarrationElementOutput output) {
        output.add(NarratedElementType.TITLE, Component.translatable("gui.narrate.editBox", getMessage(), value));
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
            onValueChange(value);
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public boolean isVisible() {
        return visible;
    }

}
