// Stand-in for Iron's Spells' SpellRegistry (not the real class): the spell registry (filled by DeferredRegisters of spells).
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spells"));

    @SuppressWarnings("unchecked")
    public static Registry<AbstractSpell> registry() {
        return (Registry<AbstractSpell>) BuiltInRegistries.REGISTRY.get(SPELL_REGISTRY_KEY.location());
    }

    /**
     * Gives null for an unknown id here, while Iron's Spells returns its none spell.
     */
    public static AbstractSpell getSpell(ResourceLocation id) {
        Registry<AbstractSpell> registry = registry();
        return registry == null ? null : registry.get(id);
    }
}
