/*
 * Mixin accessor that exposes ChunkMap's private int-keyed entityMap through
 * lanraria$getEntityMap.
 */
package net.lanraria.skins.mixin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.server.level.ChunkMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ChunkMap.class)
public interface ChunkMapAccessor {
    @Accessor("entityMap")
    Int2ObjectMap<?> lanraria$getEntityMap();
}
