/*
 * A screen that does not pause the game and shows one cached painting texture, looked up by name.
 * While the cache has no texture it shows a loading text, and once the texture exists it draws it
 * as a centered 128x128 square.
 */
package net.lanraria.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.lanraria.client.ClientPaintingCache;

/**
 * GUI para exibir pintura customizada.
 */
public class CustomPaintingScreen extends Screen {
    
    private final String imageName;
    
    public CustomPaintingScreen(String imageName) {
        super(Component.literal("Pintura: " + imageName));
        this.imageName = imageName;
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        
        // A null or empty name draws only the base screen.
        if (imageName == null || imageName.isEmpty()) {
            return;
        }
        
        // The lookup runs every frame, so the image appears as soon as the cache holds it, without
        // reopening the screen.
        ResourceLocation texture = ClientPaintingCache.getInstance().getTexture(imageName);
        
        if (texture == null) {
            // Display loading text
            guiGraphics.drawCenteredString(this.font, "Carregando imagem...", 
                this.width / 2, this.height / 2, 0xFFFFFF);
            return;
        }
        
        // Desenha imagem quadrada 128x128 no centro
        RenderSystem.setShaderTexture(0, texture);
        
        // Tamanho fixo quadrado
        int size = 128;

        // For example, a screen width of 400 gives x = (400 - 128) / 2 = 136.
        int x = (this.width - size) / 2;
        int y = (this.height - size) / 2;

        // Passing 128 as the texture size maps the whole texture onto the square, so an image that
        // is not square gets stretched.
        guiGraphics.blit(texture, x, y, 0.0F, 0.0F, size, size, size, size);
    }
    
    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
