package net.lanraria.skins.integration;

import java.util.UUID;

import net.lanraria.skins.mixin.JourneyMapIgnSkinAccessor;

public class JourneyMapIntegration {

    /**
     * Remove o cache do rosto para um jogador mudar a skin.
     */
    public static void invalidateFace(UUID uuid) {
        // Catching Throwable means an absent or changed JourneyMap class, or a null cache, only
        // skips the face refresh. The skin change itself still goes through.
        try {
            // Verifica se o cache contém a chave antes de tentar remover
            if (JourneyMapIgnSkinAccessor.getFaceImageCache().containsKey(uuid)) {
                JourneyMapIgnSkinAccessor.getFaceImageCache().remove(uuid);
            }
        } catch (Throwable ignored) {
            // Falha silenciosa se o Mixin ou a classe estiverem em outro formato ou o mapa nulo
        }
    }
}
