// Stand-in for Occultism's DoubleJumpEffect (not the real class): one extra jump in the air per effect level.
package com.klikli_dev.occultism.common.effect;

import com.klikli_dev.occultism.registry.OccultismEffects;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;

public class DoubleJumpEffect extends MobEffect {
    public DoubleJumpEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xffff00);
    }

    public static int getMaxJumps(Player player) {
        MobEffectInstance effect = player.getEffect(OccultismEffects.DOUBLE_JUMP);
        return effect == null ? 0 : 1 + effect.getAmplifier();
    }
}
