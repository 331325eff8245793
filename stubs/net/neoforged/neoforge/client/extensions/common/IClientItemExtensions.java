// Stand-in for NeoForge's IClientItemExtensions (not the real interface): client-only item hooks; no renderer runs in the stand-in.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
    default BlockEntityWithoutLevelRenderer getCustomRenderer() { return null; }
}
