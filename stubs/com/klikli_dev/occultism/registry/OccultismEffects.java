// Stand-in for Occultism's OccultismEffects (not the real class): the effects Lanraria's mixins name.
package com.klikli_dev.occultism.registry;

import com.klikli_dev.occultism.common.effect.DoubleJumpEffect;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;

public final class OccultismEffects {
    public static final Holder<MobEffect> DOUBLE_JUMP = Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT,
            ResourceLocation.fromNamespaceAndPath("occultism", "double_jump"), new DoubleJumpEffect());

    private OccultismEffects() {
    }
}
