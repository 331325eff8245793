/*
 * Keeps chat bubbles for each player and draws them above player models on the client. addBubble
 * stores one Bubble per player UUID in BUBBLES_SYNC and appends later messages to it. draw renders
 * one message at a time during a player's pre-render event, stacking its box above the still-live
 * messages ahead of it in the queue. wrap and boxHeight size the boxes in font pixels, fade dims
 * each message over its last half second, and SCALE shrinks pixels to world size.
 */
package net.lanraria.client.bubbles;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.lanraria.util.Bubble;
import net.lanraria.util.Message;
import net.lanraria.util.SpecColor;

import org.joml.Matrix4f;

public class ClientBubblesUtil {
    /**
     * Keyed by the speaking player's UUID; a ConcurrentHashMap, so separate threads can read and
     * write it without corrupting it.
     */
    public static final Map<UUID, Bubble> BUBBLES_SYNC = new ConcurrentHashMap<>();

    /**
     * The sizes below are in font pixels; with SCALE 0.025 a pixel is 1/40 of a block, so 150
     * pixels span 3.75 blocks.
     */
    private static final int MAX_LINE_WIDTH = 150;
    private static final int PADDING = 3;
    private static final int GAP = 2;
    private static final int TAIL = 4;
    private static final float SCALE = 0.025F;
    private static final long FADE_MILLIS = 500L;

    /**
     * A player with no entry gets a new Bubble; otherwise the message joins that bubble's list.
     * duration is in seconds, since draw multiplies it by 1000.
     */
    public static void addBubble(UUID playerUUID, long startTime, String message, SpecColor outlineColor, SpecColor insideColor, SpecColor textColor, int duration) {
        Bubble bubble = BUBBLES_SYNC.get(playerUUID);
        if (bubble == null) {
            BUBBLES_SYNC.put(playerUUID, new Bubble(startTime, message, outlineColor, insideColor, textColor, duration));
        } else {
            bubble.getMessages().add(new Message(startTime, message, outlineColor, insideColor, textColor, duration));
        }
    }

    // Wraps the text into lines no wider than MAX_LINE_WIDTH pixels
    public static List<String> wrap(Font font, String text) {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        // Words come from splitting on single spaces; a word wider than the limit is never split
        // and gets a line of its own, because the length check always accepts the first word of a
        // line.
        for (String word : text.split(" ")) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.width(candidate) > MAX_LINE_WIDTH) {
                lines.add(line.toString());
                line.setLength(0);
                line.append(word);
            } else {
                line.setLength(0);
                line.append(candidate);
            }
        }
        // The last line is always added, so empty text still yields one empty line.
        lines.add(line.toString());
        return lines;
    }

    // Height in pixels of a message's box, padding included
    public static int boxHeight(Font font, Message message) {
        // Example: two wrapped lines with a 9-pixel line height give 2 × 9 + 3 × 2 = 24.
        return wrap(font, message.getMessage()).size() * font.lineHeight + PADDING * 2;
    }

    // Opacity of a message: full until the last FADE_MILLIS before it ends, then fading to zero
    public static float fade(long endTimestamp, long now) {
        // Example: 250 ms before the end gives 250 / 500 = 0.5; earlier than 500 ms it clamps to
        // 1, and after the end it clamps to 0.
        return Math.max(0.0F, Math.min(1.0F, (endTimestamp - now) / (float) FADE_MILLIS));
    }

    public static void draw(Message message, ArrayDeque<Message> messages, RenderLivingEvent.Pre<Player, PlayerModel<Player>> event,
                            long endTimestamp, boolean discrete, boolean drawOutline, boolean drawInside, boolean drawTail, int index) {
        Minecraft mc = Minecraft.getInstance();
        Font font = mc.font;
        long now = System.currentTimeMillis();
        // Discrete bubbles draw at half opacity, and a fully faded message draws nothing.
        float alpha = fade(endTimestamp, now) * (discrete ? 0.5F : 1.0F);
        if (alpha <= 0.0F) return;

        // Bubbles below this one (older messages still shown) push it up
        int offset = TAIL;
        // i counts only live messages ahead of this one, so expired entries add no height.
        // Example: at index 1 after a one-line message with 9-pixel lines, offset is 4 + 15 + 2 =
        // 21.
        int i = 0;
        for (Message other : messages) {
            if (i >= index) break;
            if (other.getStartTime() + other.getDuration() * 1000L >= now) {
                offset += boxHeight(font, other) + GAP;
                i++;
            }
        }

        List<String> lines = wrap(font, message.getMessage());
        int width = 0;
        for (String line : lines) width = Math.max(width, font.width(line));
        int height = lines.size() * font.lineHeight;

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource buffers = event.getMultiBufferSource();
        Entity camera = mc.getCameraEntity();

        poseStack.pushPose();
        poseStack.translate(0.0F, event.getEntity().getBbHeight() + 0.5F, 0.0F);
        if (camera != null) {
            // Turning by the camera's yaw and pitch keeps the bubble facing the viewer.
            poseStack.mulPose(Axis.YP.rotationDegrees(-camera.getYRot()));
            poseStack.mulPose(Axis.XP.rotationDegrees(camera.getXRot()));
        }
        // Negative X and Y flip the axes so text reads left to right and larger Y goes down, as on
        // screen.
        poseStack.scale(-SCALE, -SCALE, SCALE);
        Matrix4f pose = poseStack.last().pose();

        // The box is centred on X; bottom sits offset pixels up and top lies above it, since
        // negative Y points up after the flip.
        float left = -width / 2.0F - PADDING;
        float right = width / 2.0F + PADDING;
        float bottom = -offset;
        float top = bottom - height - PADDING * 2;
        // Discrete bubbles use the depth-tested background, so blocks hide them; the others show
        // through walls.
        VertexConsumer background = buffers.getBuffer(discrete ? RenderType.textBackground() : RenderType.textBackgroundSeeThrough());
        int light = event.getPackedLight();

        if (drawOutline) {
            // The outline quad is one pixel larger on every side and sits at its own depth, so it
            // frames the inside quad without flickering against it.
            quad(background, pose, left - 1, top - 1, right + 1, bottom + 1, -0.02F, message.getColorOutline(), alpha, light);
        }
        if (drawInside) {
            quad(background, pose, left, top, right, bottom, -0.01F, message.getColorInside(), alpha, light);
        }
        if (drawTail) {
            // small pointer from the first bubble down towards the player's head
            quad(background, pose, -2, bottom, 2, bottom + TAIL, -0.01F, message.getColorInside(), alpha, light);
        }

        SpecColor text = message.getColorText();
        // Packs ARGB with the text alpha scaled by fade; a text alpha of 255 at fade 0.5 gives 127
        // in the top byte.
        int color = ((int) (text.getAlpha() * alpha) & 0xFF) << 24 | (text.getRed() & 0xFF) << 16 | (text.getGreen() & 0xFF) << 8 | (text.getBlue() & 0xFF);
        Font.DisplayMode mode = discrete ? Font.DisplayMode.NORMAL : Font.DisplayMode.SEE_THROUGH;
        float y = top + PADDING;
        for (String line : lines) {
            // Each line is centred on its own width, and each next line sits one line height
            // lower.
            font.drawInBatch(line, -font.width(line) / 2.0F, y, color, false, pose, buffers, mode, 0, light);
            y += font.lineHeight;
        }
        poseStack.popPose();
    }

    private static void quad(VertexConsumer consumer, Matrix4f pose, float x0, float y0, float x1, float y1, float z, SpecColor color, float alpha, int light) {
        // The corners are added in order around the rectangle, and the colour's alpha is scaled by
        // fade.
        int a = (int) (color.getAlpha() * alpha);
        consumer.addVertex(pose, x0, y0, z).setColor(color.getRed(), color.getGreen(), color.getBlue(), a).setLight(light);
        consumer.addVertex(pose, x0, y1, z).setColor(color.getRed(), color.getGreen(), color.getBlue(), a).setLight(light);
        consumer.addVertex(pose, x1, y1, z).setColor(color.getRed(), color.getGreen(), color.getBlue(), a).setLight(light);
        consumer.addVertex(pose, x1, y0, z).setColor(color.getRed(), color.getGreen(), color.getBlue(), a).setLight(light);
    }
}
