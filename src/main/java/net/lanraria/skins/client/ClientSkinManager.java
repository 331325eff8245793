/*
 * Tracks custom player skins on the client. checkSkin reads a player's attached SkinData on each
 * render and passes it to setSkin, which records the player's current URL and model and registers
 * the URL's texture once. Two static maps hold the shared state: URL to texture location, and
 * player UUID to skin info. The getters read these maps for rendering, and clearCache empties
 * both.
 */
package net.lanraria.skins.client;

import com.google.common.collect.Maps;

import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModList;
import net.lanraria.skins.capabilities.SkinAttachments;
import net.lanraria.skins.capabilities.SkinData;
import net.lanraria.skins.integration.JourneyMapIntegration;

public class ClientSkinManager {
	
	public record SkinInfo(String url, String modelType) {}
	
	/**
	 * An entry means the URL's texture was already handed to the texture manager, so later calls
	 * for the same URL do nothing.
	 */
	private static final Map<String, ResourceLocation> cachedUrls = Maps.newHashMap();
	
	// Current skin of each player
	private static final Map<UUID, SkinInfo> playerSkins = Maps.newHashMap();
    
	private static TextureManager textureManager;
	
	public static void getTextureManager() {
		textureManager = Minecraft.getInstance().getTextureManager();
	}
	
	public static void loadSkin(String skinUrl, boolean transparentBackground) {
		if (cachedUrls.containsKey(skinUrl)) {
			return;
		}
		if (textureManager == null) {
			getTextureManager();
		}
		
		// The path comes from the URL's hash, with the sign dropped; for example, a hash of -42
		// gives skins/42.
		ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("lanraria", "skins/" + Math.abs(skinUrl.hashCode()));
		
		HDDownloadingTexture texture = new HDDownloadingTexture(null, skinUrl, loc, transparentBackground, null);
		textureManager.register(loc, texture);
		cachedUrls.put(skinUrl, loc);
	}
	
    public static void setSkin(UUID playerUUID, String skinUrl, String modelType, boolean transparentBackground) {
        // A null or empty URL leaves the player's previous entry untouched, so the last known skin
        // stays in use.
        if (skinUrl == null || skinUrl.isEmpty()) {
            return;
        }

        SkinInfo currentSkin = playerSkins.get(playerUUID);
        // A change in either the URL or the model type replaces the entry. When JourneyMap is
        // loaded, it also invalidates that player's face in the JourneyMap integration.
        if (currentSkin == null || !currentSkin.url().equals(skinUrl) || !currentSkin.modelType().equals(modelType)) {
            playerSkins.put(playerUUID, new SkinInfo(skinUrl, modelType));

            if (ModList.get().isLoaded("journeymap")) {
            	JourneyMapIntegration.invalidateFace(playerUUID);
            }
        }

        if (!cachedUrls.containsKey(skinUrl)) {
            loadSkin(skinUrl, transparentBackground);
        }
    }
    
	public static void checkSkin(AbstractClientPlayer player) {
		SkinData skinData = player.getData(SkinAttachments.SKIN_DATA);
        String skinUrl = skinData.getSkinUrl();
        String modelType = skinData.getModelType();

        setSkin(player.getUUID(), skinUrl, modelType, skinData.isTransparent());
    }
	
	public static void clearCache() {
        playerSkins.clear();
        cachedUrls.clear();
    }
	
    /**
     * Returns null when the player has no recorded skin or when its URL has no registered
     * location.
     */
    public static ResourceLocation getSkinLocationForPlayer(UUID playerUUID) {
    	SkinInfo skinInfo = playerSkins.get(playerUUID);
        if (skinInfo != null && skinInfo.url != null) {
            return cachedUrls.get(skinInfo.url);
        }
        return null;
    }
    
    /**
     * Any model type other than "slim" (in any letter case), including null, falls back to the
     * wide model.
     */
    public static PlayerSkin.Model getSkinModelForPlayer(UUID playerUUID) {
        SkinInfo skinInfo = playerSkins.get(playerUUID);
        if (skinInfo != null && "slim".equalsIgnoreCase(skinInfo.modelType)) {
            return PlayerSkin.Model.SLIM;
        }
        return PlayerSkin.Model.WIDE;
    }

}
