// Stand-in for NeoForge's RenderBlockScreenEffectEvent (not the real class): posted before a block overlay (fire, water, wall) is drawn on screen; cancelling hides it.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class RenderBlockScreenEffectEvent extends Event implements ICancellableEvent {
    public enum OverlayType { FIRE, BLOCK, WATER }

    private final Player player;
    private final PoseStack poseStack;
    /**
     * NeoForge exposes this through getOverlayType(); this stub stores it but offers no getter.
     */
    private final OverlayType overlayType;
    private final BlockState blockForOverlay;
    private final BlockPos blockPos;

    public RenderBlockScreenEffectEvent(Player player, PoseStack poseStack, OverlayType type, BlockState block, BlockPos blockPos) {
        this.player = player;
        this.poseStack = poseStack;
        this.overlayType = type;
        this.blockForOverlay = block;
        this.blockPos = blockPos;
    }

    public Player getPlayer() { return player; }
    public PoseStack getPoseStack() { return poseStack; }
    public BlockState getBlockState() { return blockForOverlay; }
    public BlockPos getBlockPos() { return blockPos; }
}
