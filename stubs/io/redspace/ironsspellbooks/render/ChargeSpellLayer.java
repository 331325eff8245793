// Stand-in for Iron's Spells' ChargeSpellLayer (not the real class): draws a charging spell in hand (draws nothing here).
package io.redspace.ironsspellbooks.render;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

public class ChargeSpellLayer {
    public static <T extends LivingEntity> void handleRender(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, T entity, String spellId, boolean offhand) {
    }
}
