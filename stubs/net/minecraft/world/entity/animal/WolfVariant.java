// Stand-in for Minecraft's WolfVariant (not the real class): a wolf's look, by texture.
package net.minecraft.world.entity.animal;

import net.minecraft.resources.ResourceLocation;

public record WolfVariant(ResourceLocation wildTexture) {}
