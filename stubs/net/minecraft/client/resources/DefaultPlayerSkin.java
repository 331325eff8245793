// Stand-in for Minecraft's DefaultPlayerSkin (not the real class): the built-in skins, picked from the player's UUID.
package net.minecraft.client.resources;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    private static final PlayerSkin[] DEFAULT_SKINS = new PlayerSkin[18];

    static {
        String[] names = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};
        for (int i = 0; i < names.length; i++) {
            DEFAULT_SKINS[i] = create("textures/entity/player/slim/" + names[i] + ".png", PlayerSkin.Model.SLIM);
            DEFAULT_SKINS[i + names.length] = create("textures/entity/player/wide/" + names[i] + ".png", PlayerSkin.Model.WIDE);
        }
    }

    private static PlayerSkin create(String texture, PlayerSkin.Model model) {
        return new PlayerSkin(ResourceLocation.withDefaultNamespace(texture), null, null, null, model, true);
    }

    public static PlayerSkin get(UUID uuid) {
        return DEFAULT_SKINS[Math.floorMod(uuid.hashCode(), DEFAULT_SKINS.length)];
    }

    public static PlayerSkin get(GameProfile profile) {
        return get(profile.getId());
    }
}
