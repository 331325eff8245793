// Stand-in for Toxony's MobEffectRegistry (not the real class): Toxony's mutagen effects, registered as toxony:<name>.
package xyz.yfrostyf.toxony.registries;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Registers three effects as bare anonymous MobEffects straight into the built-in registry when
 * the class loads.
 */
public class MobEffectRegistry {
    public static final Holder<MobEffect> NECROTIC_MUTAGEN = register("necrotic_mutagen", MobEffectCategory.NEUTRAL, 0x5B6B3A);
    public static final Holder<MobEffect> BEAST_MUTAGEN = register("beast_mutagen", MobEffectCategory.NEUTRAL, 0x8A5A2B);
    public static final Holder<MobEffect> HUNT = register("hunt", MobEffectCategory.BENEFICIAL, 0xA02020);

    private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.fromNamespaceAndPath("toxony", name), new MobEffect(category, color) {});
    }
}
