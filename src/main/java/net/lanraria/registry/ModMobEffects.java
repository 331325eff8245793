/*
 * Registers one mob effect, a LodoEffect instance, under the id lanraria:lodo_effect. The handle
 * resolves only after Forge processes the mob effect registry event, which requires REGISTRY to be
 * attached to the mod event bus.
 */
package net.lanraria.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lanraria.effect.LodoEffect;

public class ModMobEffects {
   public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "lanraria");
   public static final RegistryObject<MobEffect> LODO_EFFECT = REGISTRY.register("lodo_effect", () -> new LodoEffect());
}
