// Stand-in for Iron's Spells' IPresetSpellContainer (not the real interface): an item that fills its own spell container.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.world.item.ItemStack;

public interface IPresetSpellContainer {
    void initializeSpellContainer(ItemStack stack);
}
