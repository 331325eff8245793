// Stand-in for Iron's Spells' ComponentRegistry (not the real class): the item components Iron's Spells adds.
package io.redspace.ironsspellbooks.registries;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ComponentRegistry {
    public static final DataComponentType<ISpellContainer> SPELL_CONTAINER = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spell_container"), DataComponentType.<ISpellContainer>builder().build());
}
