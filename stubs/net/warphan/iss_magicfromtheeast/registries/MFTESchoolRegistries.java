// Stand-in for Magic From The East's MFTESchoolRegistries (not the real class): the ids of its schools.
package net.warphan.iss_magicfromtheeast.registries;

import net.minecraft.resources.ResourceLocation;

public class MFTESchoolRegistries {
    public static final ResourceLocation SPIRIT_RESOURCE = ResourceLocation.fromNamespaceAndPath("iss_magicfromtheeast", "spirit");
}
