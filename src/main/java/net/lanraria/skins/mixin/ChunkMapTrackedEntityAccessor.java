/*
 * Mixin invoker that exposes ChunkMap.TrackedEntity's removePlayer and updatePlayer under prefixed
 * names, so code outside that class can call them on a tracked entity.
 */
package net.lanraria.skins.mixin;

import net.minecraft.server.level.ServerPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(targets = "net.minecraft.server.level.ChunkMap$TrackedEntity")
public interface ChunkMapTrackedEntityAccessor {
    @Invoker("removePlayer")
    void lanraria$removePlayer(ServerPlayer player);

    @Invoker("updatePlayer")
    void lanraria$updatePlayer(ServerPlayer player);
}
