// Stand-in for Minecraft's AbstractClientPlayer (not the real class): a player on the client, mirroring its server player.
package net.minecraft.client.player;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    public final ClientLevel clientLevel;
    @Nullable
    private ServerPlayer serverTwin;

    public AbstractClientPlayer(ClientLevel clientLevel, GameProfile gameProfile) {
        super(clientLevel, BlockPos.ZERO, 0.0F, gameProfile);
        this.clientLevel = clientLevel;
    }

    /** Stand-in: what the server's entity packets would tell the client (position, rotation, age, health, effects, sneaking). */
    public void copyFromServer(ServerPlayer serverPlayer) {
        this.serverTwin = serverPlayer;
        xo = getX();
        yo = getY();
        zo = getZ();
        setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        setYRot(serverPlayer.getYRot());
        setXRot(serverPlayer.getXRot());
        tickCount = serverPlayer.tickCount;
        setHealth(serverPlayer.getHealth());
        setShiftKeyDown(serverPlayer.isShiftKeyDown());
        getActiveEffectsMap().clear();
        for (MobEffectInstance effect : serverPlayer.getActiveEffects()) getActiveEffectsMap().put(effect.getEffect(), new MobEffectInstance(effect));
    }

    @Override
    public boolean isSpectator() {
        return serverTwin != null && serverTwin.isSpectator();
    }

    @Override
    public boolean isCreative() {
        return serverTwin != null && serverTwin.isCreative();
    }

    /**
     * Always the default skin for the profile here; Minecraft's takes the skin from the player's
     * info entry and falls back to the default only without one.
     */
    public PlayerSkin getSkin() {
        return DefaultPlayerSkin.get(getGameProfile());
    }
}
