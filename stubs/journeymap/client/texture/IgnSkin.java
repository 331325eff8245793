// Stand-in for JourneyMap's IgnSkin (not the real class): the cache of players' face icons on the map (no skin is downloaded here).
package journeymap.client.texture;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.client.renderer.texture.DynamicTexture;

public class IgnSkin {
    private static final Map<UUID, DynamicTexture> faceImageCache = new HashMap<>();

    public static DynamicTexture getSkin(GameProfile profile) {
        return faceImageCache.get(profile.getId());
    }
}
