/*
 * Draws the mod's signs whose texture is in skin mode with a remotely fetched image in place of
 * the wood texture. When sign rendering starts, the block entity and buffer source are stored for
 * the current thread, and they are cleared on return. This is needed because the nested model hook
 * receives only the model and an already-bound consumer. That hook checks the block, mode and
 * camera distance, then asks the image cache for a texture. On success it draws the model with
 * that texture and cancels vanilla, and any failed check leaves normal rendering.
 */
package net.lanraria.skins.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.lanraria.client.remote.ClientRemoteImageCache;
import net.lanraria.config.RemoteImageConfig;
import net.lanraria.init.LanrariaModBlocks;
import net.lanraria.signtexture.SignTextureDescriptor;
import net.lanraria.signtexture.SignTextureHolder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SignRenderer.class)
public abstract class SignRendererRemoteTextureMixin {
    /**
     * Holds the sign between the start and return of renderSignWithText. ThreadLocal gives each
     * render thread its own value.
     */
    @Unique
    private final ThreadLocal<RenderContext> lanraria$currentSign = new ThreadLocal<>();

    @Inject(method = "renderSignWithText", at = @At("HEAD"))
    private void lanraria$captureSign(
            SignBlockEntity blockEntity,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay,
            BlockState blockState,
            SignBlock signBlock,
            WoodType woodType,
            Model model,
            CallbackInfo ci
    ) {
        lanraria$currentSign.set(new RenderContext(blockEntity, bufferSource));
    }

    @Inject(method = "renderSignWithText", at = @At("RETURN"))
    private void lanraria$clearSign(
            SignBlockEntity blockEntity,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int packedLight,
            int packedOverlay,
            BlockState blockState,
            SignBlock signBlock,
            WoodType woodType,
            Model model,
            CallbackInfo ci
    ) {
        // Cleared so that a renderSignModel call outside this method finds no context and renders
        // normally.
        lanraria$currentSign.remove();
    }

    @Inject(method = "renderSignModel", at = @At("HEAD"), cancellable = true)
    private void lanraria$renderRemoteSkin(
            PoseStack poseStack,
            int packedLight,
            int packedOverlay,
            Model model,
            VertexConsumer vertexConsumer,
            CallbackInfo ci
    ) {
        RenderContext context = lanraria$currentSign.get();
        SignBlockEntity signBlockEntity = context == null ? null : context.sign();
        // A null context, or a block entity that does not implement the holder interface, falls
        // back to vanilla.
        if (!(signBlockEntity instanceof SignTextureHolder holder)) {
            return;
        }

        // Only the mod's standing and wall sign blocks are retextured, even if another sign holds
        // a descriptor.
        if (!signBlockEntity.getBlockState().is((Block) LanrariaModBlocks.CUSTOM_SIGN.get()) && !signBlockEntity.getBlockState().is((Block) LanrariaModBlocks.CUSTOM_WALL_SIGN.get())) {
            return;
        }

        SignTextureDescriptor descriptor = holder.lanraria$getSignTexture().orElse(null);
        // An empty texture or any mode other than skin renders normally.
        if (descriptor == null || descriptor.mode() != SignTextureDescriptor.Mode.SKIN) {
            return;
        }

        double distSqr = lanraria$distanceToCameraSqr(signBlockEntity);
        int renderDistance = RemoteImageConfig.RENDER_DISTANCE.get();
        // Compared squared to avoid a square root: a render distance of 32 allows up to 1024, that
        // is 32 blocks.
        if (distSqr > (double) renderDistance * (double) renderDistance) {
            return;
        }

        int prefetchDistance = RemoteImageConfig.PREFETCH_DISTANCE.get();
        // Passed to the cache as true only within prefetch distance, which the config sets apart
        // from render distance.
        boolean inRange = distSqr <= (double) prefetchDistance * (double) prefetchDistance;
        ResourceLocation textureLocation = ClientRemoteImageCache.getInstance().getTexture(descriptor.url(), inRange);
        // With no texture available, this frame draws the normal sign and the next frame asks the
        // cache again.
        if (textureLocation == null) {
            return;
        }

        // A fresh buffer from the captured source is used because the supplied consumer is tied to
        // the sign's normal material.
        VertexConsumer customConsumer = context.bufferSource().getBuffer(RenderType.entityCutoutNoCull(textureLocation));
        // Opaque white, so the image's colours are drawn untinted.
        model.renderToBuffer(poseStack, customConsumer, packedLight, packedOverlay, 0xFFFFFFFF);
        // Cancelling skips the vanilla draw so the sign is not rendered twice.
        ci.cancel();
    }

    private static double lanraria$distanceToCameraSqr(SignBlockEntity signBlockEntity) {
        Minecraft minecraft = Minecraft.getInstance();
        Entity camera = minecraft.getCameraEntity();
        if (camera == null) {
            // Infinity always fails the render-distance check, so the sign is drawn normally.
            return Double.POSITIVE_INFINITY;
        }

        return signBlockEntity.getBlockPos().distToCenterSqr(camera.position());
    }

    private record RenderContext(SignBlockEntity sign, MultiBufferSource bufferSource) {
    }
}
