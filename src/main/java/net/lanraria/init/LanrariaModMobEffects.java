/*
 * Registers four mob effects in the "lanraria" namespace. Each one is built from its constructor
 * reference only when the mob effect registry is filled, and until then its holder cannot return a
 * value.
 */
package net.lanraria.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanraria.potion.AnemiaMobEffect;
import net.lanraria.potion.ConcussiveRootEffect;
import net.lanraria.potion.DevilTriggerEffect;
import net.lanraria.potion.LodoEffectMobEffect;

public class LanrariaModMobEffects {
    public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "lanraria");
    /**
     * The string becomes the registry id, here "lanraria:lodo_effect". Effects saved on entities
     * are stored by that id, so renaming it would stop existing saved effects from resolving.
     */
    public static final DeferredHolder<MobEffect, MobEffect> LODO_EFFECT = REGISTRY.register("lodo_effect", LodoEffectMobEffect::new);
    
    public static final DeferredHolder<MobEffect, MobEffect> ANEMIA = REGISTRY.register("anemia", AnemiaMobEffect::new);
    
    // EFECTO: RAÍZ CONMOCIONANTE
    public static final DeferredHolder<MobEffect, MobEffect> CONCUSSIVE_ROOT = REGISTRY.register("concussive_root", ConcussiveRootEffect::new);
	
	public static final DeferredHolder<MobEffect, MobEffect> DEVIL_TRIGGER = REGISTRY.register("devil_trigger", DevilTriggerEffect::new);
}
