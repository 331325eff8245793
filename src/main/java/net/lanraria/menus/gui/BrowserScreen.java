package net.lanraria.menus.gui;

import com.cinemamod.mcef.MCEF;
import com.cinemamod.mcef.MCEFBrowser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;
import org.joml.Vector4f;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BrowserScreen extends Screen {
    private MCEFBrowser browser;
    private final String url, type, volume;
    private final int x1, y1, x2, y2;

    private boolean isPageLoaded = false;
    private int ticks = 0;
    private int ticksCarregado = 0;

    public boolean isMouseOver(double mouseX, double mouseY) {
        double left = (this.x1 / 100.0) * this.width;
        double top = (this.y1 / 100.0) * this.height;
        double right = (this.x2 / 100.0) * this.width;
        double bottom = (this.y2 / 100.0) * this.height;

        return mouseX >= left && mouseX <= right &&
                mouseY >= top && mouseY <= bottom;
    }

    public BrowserScreen(String url, int x1, int y1, int x2, int y2, String type, String volume) {
        super(Component.literal("Visualização Web"));
        this.url = url;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.type = type;
        this.volume = volume;
    }

    @Override
    protected void init() {
        super.init();

        if (this.browser == null) {

            if ("audio".equalsIgnoreCase(type)) {
                String audioHtml = "<html><head></head><body style='background-color: transparent;'>" +
                        "<audio id='myAudio' src='" + htmlAttribute(url) + "' autoplay></audio>" +
                        "<script>" +
                        "setInterval(function() {" +
                        "  const audio = document.getElementById('myAudio');" +
                        "  audio.volume = Number(" + jsString(volume) + ");" +
                        "}, 100);" +
                        "</script>" +
                        "</body></html>";

                this.browser = MCEF.createBrowser(htmlDataUrl(audioHtml), true);
            } else {
                String loadingHtml = "<html><body style='background-color:transparent;'></body>" +
                        "<script>window.location.href=" + jsString(url) + ";</script></html>";
                this.browser = MCEF.createBrowser(htmlDataUrl(loadingHtml), true);
            }

            resizeBrowser();
        }
    }

    private static String htmlDataUrl(String html) {
        return "data:text/html;charset=utf-8;base64," + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    private static String htmlAttribute(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String jsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length() + 2).append('\'');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '.' || c == ',' || c == ':' || c == '/' || c == '-' || c == '_' || c == '?' || c == '=') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.append('\'').toString();
    }

    private void resizeBrowser() {
        if (this.browser == null) return;

        double guiScale = this.minecraft.getWindow().getGuiScale();

        double guiWidth = ((double)(x2 - x1) / 100.0) * this.width;
        double guiHeight = ((double)(y2 - y1) / 100.0) * this.height;

        int screenWidth = (int) (guiWidth * guiScale);
        int screenHeight = (int) (guiHeight * guiScale);

        this.browser.resize(screenWidth, screenHeight);
    }

    @Override
    public void resize(Minecraft minecraft, int width, int height) {
        super.resize(minecraft, width, height);
        resizeBrowser();
    }

    public void checkResize() {
        if (this.minecraft == null) return;

        int newWidth = this.minecraft.getWindow().getGuiScaledWidth();
        int newHeight = this.minecraft.getWindow().getGuiScaledHeight();

        if (this.width != newWidth || this.height != newHeight) {
            this.resize(this.minecraft, newWidth, newHeight);
        }
    }

    @Override
    public void onClose() {
        if (this.browser != null) {
            this.browser.close();
            this.browser = null;
        }
        super.onClose();
    }

    @Override
    public void tick() {
        super.tick();
        if (this.browser != null) {
            ticks++;
            if (!this.browser.isLoading()) {
                String currentUrl = this.browser.getURL();

                if (currentUrl != null && currentUrl.contains("error=cloudflare")) {
                    onClose();
                    return;
                }

                // Error pages redirect to a marker URL so the screen closes itself on the next tick
                this.browser.executeJavaScript(
                        "if (document.title.indexOf('Bad gateway') !== -1 || document.title.indexOf('Internal Server Error') !== -1 || " +
                                "(document.body && (document.body.innerText.indexOf('Cloudflare') !== -1 && document.body.innerText.indexOf('502') !== -1) || " +
                                "document.body.innerText.indexOf('Internal Server Error') !== -1)) { " +
                                "window.location.href = 'about:blank?error=cloudflare'; " +
                                "}",
                        currentUrl,
                        0
                );

                if (!isPageLoaded) {
                    ticksCarregado++;

                    if (ticksCarregado >= 10) {
                        isPageLoaded = true;
                        ticksCarregado = 10;
                    }
                }
            } else {

                if (ticks >= 120) {
                    isPageLoaded = true;
                    ticks = 120;
                }
            }
        }
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        if (!"menu".equalsIgnoreCase(this.type) && !"overlay".equalsIgnoreCase(this.type)) {
            super.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
        }
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        if (!"menu".equalsIgnoreCase(this.type) && !"overlay".equalsIgnoreCase(this.type)) {
            super.render(guiGraphics, mouseX, mouseY, partialTicks);
        }

        if (("menu".equalsIgnoreCase(this.type) || "overlay".equalsIgnoreCase(this.type)) && this.browser != null && this.isPageLoaded) {
            RenderSystem.disableDepthTest();
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            RenderSystem.setShader(GameRenderer::getPositionTexColorShader);
            RenderSystem.setShaderTexture(0, this.browser.getRenderer().getTextureID());

            Tesselator t = Tesselator.getInstance();
            BufferBuilder buffer = t.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX_COLOR);

            double left = (this.x1 / 100.0) * this.width;
            double top = (this.y1 / 100.0) * this.height;
            double right = (this.x2 / 100.0) * this.width;
            double bottom = (this.y2 / 100.0) * this.height;

            Matrix4f matrix = guiGraphics.pose().last().pose();
            float zLevel = 0.01f;

            Vector4f v1 = new Vector4f((float)left, (float)bottom, zLevel, 1.0f).mul(matrix);
            Vector4f v2 = new Vector4f((float)right, (float)bottom, zLevel, 1.0f).mul(matrix);
            Vector4f v3 = new Vector4f((float)right, (float)top, zLevel, 1.0f).mul(matrix);
            Vector4f v4 = new Vector4f((float)left, (float)top, zLevel, 1.0f).mul(matrix);

            buffer.addVertex(v1.x, v1.y, v1.z).setColor(255, 255, 255, 255).setUv(0.0F, 1.0F);
            buffer.addVertex(v2.x, v2.y, v2.z).setColor(255, 255, 255, 255).setUv(1.0F, 1.0F);
            buffer.addVertex(v3.x, v3.y, v3.z).setColor(255, 255, 255, 255).setUv(1.0F, 0.0F);
            buffer.addVertex(v4.x, v4.y, v4.z).setColor(255, 255, 255, 255).setUv(0.0F, 0.0F);

            BufferUploader.drawWithShader(buffer.buildOrThrow());

            RenderSystem.setShaderTexture(0, 0);
            RenderSystem.enableDepthTest();
        }
    }

    private double getBrowserX(double mouseX) {
        double left = (this.x1 / 100.0) * this.width;
        double right = (this.x2 / 100.0) * this.width;
        double areaWidth = right - left;

        double guiScale = this.minecraft.getWindow().getGuiScale();
        double browserWidth = areaWidth * guiScale;

        if (areaWidth <= 0) return 0;

        double relX = (mouseX - left) / areaWidth;
        return relX * browserWidth;
    }

    private double getBrowserY(double mouseY) {
        double top = (this.y1 / 100.0) * this.height;
        double bottom = (this.y2 / 100.0) * this.height;
        double areaHeight = bottom - top;

        double guiScale = this.minecraft.getWindow().getGuiScale();
        double browserHeight = areaHeight * guiScale;

        if (areaHeight <= 0) return 0;

        double relY = (mouseY - top) / areaHeight;
        return relY * browserHeight;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean isChatOpen = this.minecraft.screen instanceof ChatScreen;
        boolean allowInput = "menu".equalsIgnoreCase(this.type) || ("overlay".equalsIgnoreCase(this.type) && isChatOpen);

        if (allowInput && this.isPageLoaded && this.browser != null) {
            double browserX = getBrowserX(mouseX);
            double browserY = getBrowserY(mouseY);

            this.browser.sendMousePress((int) browserX, (int) browserY, button);
            this.browser.setFocus(true);
            return super.mouseClicked(mouseX, mouseY, button);
        }
        return false;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        boolean isChatOpen = this.minecraft.screen instanceof ChatScreen;
        boolean allowInput = "menu".equalsIgnoreCase(this.type) || ("overlay".equalsIgnoreCase(this.type) && isChatOpen);

        if (allowInput && this.isPageLoaded && this.browser != null) {
            double browserX = getBrowserX(mouseX);
            double browserY = getBrowserY(mouseY);

            this.browser.sendMouseRelease((int) browserX, (int) browserY, button);
            this.browser.setFocus(true);
            return super.mouseReleased(mouseX, mouseY, button);
        }
        return false;
    }

    @Override
    public void mouseMoved(double mouseX, double mouseY) {
        boolean isChatOpen = this.minecraft.screen instanceof ChatScreen;
        boolean allowInput = "menu".equalsIgnoreCase(this.type) || ("overlay".equalsIgnoreCase(this.type) && isChatOpen);

        if (allowInput && this.isPageLoaded && this.browser != null) {
            double browserX = getBrowserX(mouseX);
            double browserY = getBrowserY(mouseY);

            this.browser.sendMouseMove((int) browserX, (int) browserY);
            super.mouseMoved(mouseX, mouseY);
            return;
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double deltaX, double deltaY) {
        boolean isChatOpen = this.minecraft.screen instanceof ChatScreen;
        boolean allowInput = "menu".equalsIgnoreCase(this.type) || ("overlay".equalsIgnoreCase(this.type) && isChatOpen);

        if (allowInput && this.isPageLoaded && this.browser != null) {
            double browserX = getBrowserX(mouseX);
            double browserY = getBrowserY(mouseY);

            this.browser.sendMouseWheel((int) browserX, (int) browserY, (int) deltaY, 0);
            return super.mouseScrolled(mouseX, mouseY, deltaX, deltaY);
        }
        return false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        boolean isChatOpen = this.minecraft.screen instanceof ChatScreen;
        boolean allowInput = "menu".equalsIgnoreCase(this.type) || ("overlay".equalsIgnoreCase(this.type) && isChatOpen);

        if (allowInput && this.isPageLoaded && this.browser != null) {
            this.browser.sendKeyPress(keyCode, scanCode, modifiers);
            this.browser.setFocus(true);
            return super.keyPressed(keyCode, scanCode, modifiers);
        }
        return false;
    }

    @Override
    public boolean keyReleased(int keyCode, int scanCode, int modifiers) {
        boolean isChatOpen = this.minecraft.screen instanceof ChatScreen;
        boolean allowInput = "menu".equalsIgnoreCase(this.type) || ("overlay".equalsIgnoreCase(this.type) && isChatOpen);

        if (allowInput && this.isPageLoaded && this.browser != null) {
            this.browser.sendKeyRelease(keyCode, scanCode, modifiers);
            this.browser.setFocus(true);
            return super.keyReleased(keyCode, scanCode, modifiers);
        }
        return false;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        boolean isChatOpen = this.minecraft.screen instanceof ChatScreen;
        boolean allowInput = "menu".equalsIgnoreCase(this.type) || ("overlay".equalsIgnoreCase(this.type) && isChatOpen);

        if (allowInput && this.isPageLoaded && codePoint != '\u0000' && this.browser != null) {
            this.browser.sendKeyTyped(codePoint, modifiers);
            this.browser.setFocus(true);
            return super.charTyped(codePoint, modifiers);
        }
        return false;
    }
}
