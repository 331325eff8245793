// Stand-in for Minecraft's BlockAndTintGetter (not the real interface): block reads that tinting code is given.
package net.minecraft.world.level;

public interface BlockAndTintGetter extends BlockGetter {
}
