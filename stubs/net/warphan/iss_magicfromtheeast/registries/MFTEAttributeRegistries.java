// Stand-in for Magic From The East's MFTEAttributeRegistries (not the real class): its school attributes, given to players.
package net.warphan.iss_magicfromtheeast.registries;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.neoforged.neoforge.registries.DeferredHolder;

public class MFTEAttributeRegistries {
    public static final DeferredHolder<Attribute, Attribute> SPIRIT_SPELL_POWER = AttributeRegistry.registerFor("iss_magicfromtheeast", "spirit_spell_power", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> SPIRIT_MAGIC_RESIST = AttributeRegistry.registerFor("iss_magicfromtheeast", "spirit_magic_resist", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> SYMMETRY_SPELL_POWER = AttributeRegistry.registerFor("iss_magicfromtheeast", "symmetry_spell_power", 1.0, -100.0, 100.0);
    public static final DeferredHolder<Attribute, Attribute> SYMMETRY_MAGIC_RESIST = AttributeRegistry.registerFor("iss_magicfromtheeast", "symmetry_magic_resist", 1.0, -100.0, 100.0);

    // Stand-in-only: loads the class (its attributes register on load).
    public static void init() {
    }
}
