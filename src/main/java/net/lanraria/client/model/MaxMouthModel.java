package net.lanraria.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

/** Implemented by models that can move the pose stack to their mouth position. */
public interface MaxMouthModel {
    /**
     * Changes the given pose stack in place and returns nothing.
     */
    void translateToMouth(PoseStack poseStack);
}
