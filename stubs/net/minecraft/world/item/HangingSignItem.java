// Stand-in for Minecraft's HangingSignItem (not the real class): a ceiling/wall hanging sign item.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class HangingSignItem extends SignItem {
    public HangingSignItem(Block block, Block wallBlock, Item.Properties properties) { super(properties, block, wallBlock, Direction.UP); }
}
