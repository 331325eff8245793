// Stand-in for Malum's spirit type base (not the real class): a spirit's colours and the item (spirit shard) that holds it.
package com.sammy.malum.core.systems.spirit.type;

import java.awt.Color;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public abstract class MalumSpiritType {
    private final SpiritColorProperties colorProperties;
    private final Supplier<? extends Item> spiritShard;

    protected MalumSpiritType(SpiritColorProperties colorProperties, Supplier<? extends Item> spiritShard) {
        this.colorProperties = colorProperties;
        this.spiritShard = spiritShard;
    }

    public Item getSpiritShard() { return spiritShard.get(); }
    public Color getItemColor() { return colorProperties.getPrimaryColor(); }
}
