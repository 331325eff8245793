// Stand-in for Malum's SpiritArcanaType (not the real class): an arcana spirit with its colours and essence item.
package com.sammy.malum.core.systems.spirit.type;

import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class SpiritArcanaType extends MalumSpiritType {
    public SpiritArcanaType(SpiritColorProperties colorProperties, Supplier<? extends Item> spiritShard) {
        super(colorProperties, spiritShard);
    }
}
