// Stand-in for Iron's Spells' SchoolRegistry (not the real class): the schools of magic by id (Iron's and Magic From The East's).
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.SchoolType;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.warphan.iss_magicfromtheeast.registries.MFTEAttributeRegistries;
import net.warphan.iss_magicfromtheeast.registries.MFTESchoolRegistries;

public class SchoolRegistry {
    private static final Map<ResourceLocation, SchoolType> SCHOOLS = new LinkedHashMap<>();
    public static final ResourceLocation FIRE_RESOURCE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "fire");
    public static final ResourceLocation NATURE_RESOURCE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "nature");
    public static final ResourceLocation HOLY_RESOURCE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "holy");
    public static final ResourceLocation LIGHTNING_RESOURCE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "lightning");
    public static final ResourceLocation BLOOD_RESOURCE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "blood");

    public static final SchoolType FIRE = add(new SchoolType(FIRE_RESOURCE, AttributeRegistry.FIRE_SPELL_POWER, AttributeRegistry.FIRE_MAGIC_RESIST));
    public static final SchoolType NATURE = add(new SchoolType(NATURE_RESOURCE, AttributeRegistry.NATURE_SPELL_POWER, AttributeRegistry.NATURE_MAGIC_RESIST));
    public static final SchoolType HOLY = add(new SchoolType(HOLY_RESOURCE, AttributeRegistry.HOLY_SPELL_POWER, AttributeRegistry.HOLY_MAGIC_RESIST));
    public static final SchoolType LIGHTNING = add(new SchoolType(LIGHTNING_RESOURCE, AttributeRegistry.LIGHTNING_SPELL_POWER, AttributeRegistry.LIGHTNING_MAGIC_RESIST));
    public static final SchoolType BLOOD = add(new SchoolType(BLOOD_RESOURCE, AttributeRegistry.BLOOD_SPELL_POWER, AttributeRegistry.BLOOD_MAGIC_RESIST));
    public static final SchoolType SPIRIT = add(new SchoolType(MFTESchoolRegistries.SPIRIT_RESOURCE, MFTEAttributeRegistries.SPIRIT_SPELL_POWER, MFTEAttributeRegistries.SPIRIT_MAGIC_RESIST));

    private static SchoolType add(SchoolType school) {
        SCHOOLS.put(school.getId(), school);
        return school;
    }

    public static SchoolType getSchool(ResourceLocation id) {
        return SCHOOLS.get(id);
    }
}
