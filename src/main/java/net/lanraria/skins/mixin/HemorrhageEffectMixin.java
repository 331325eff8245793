/*
 * Builds the Hemorrhage effect with the blood spell power attribute where its constructor reads
 * Iron's Spellbooks' general spell power attribute. The mixin is pseudo and unmapped, so it only
 * applies when that effect class is present.
 */
package net.lanraria.skins.mixin;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Pseudo
@Mixin(targets = "com.gametechbc.gametechbcsspellbooks.effects.HemorrhageEffect", remap = false)
public abstract class HemorrhageEffectMixin {
    @Redirect(
        method = "<init>()V",
        at = @At(
            value = "FIELD",
            target = "Lio/redspace/ironsspellbooks/api/registry/AttributeRegistry;SPELL_POWER:Lnet/neoforged/neoforge/registries/DeferredHolder;",
            opcode = Opcodes.GETSTATIC
        )
    )
    private static DeferredHolder<Attribute, Attribute> lanraria$useBloodSpellPower() {
        // Every static read of SPELL_POWER inside the constructor receives this holder, not only
        // the first one.
        return AttributeRegistry.BLOOD_SPELL_POWER;
    }
}
