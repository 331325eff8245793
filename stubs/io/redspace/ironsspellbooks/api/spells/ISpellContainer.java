// Stand-in for Iron's Spells' ISpellContainer (not the real interface): the spells held by an item (an item component).
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.registries.ComponentRegistry;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    int getMaxSpellCount();
    List<SpellSlot> getActiveSpells();
    boolean spellWheel();
    boolean mustEquip();

    default int getIndexForSpell(AbstractSpell spell) {
        List<SpellSlot> slots = getActiveSpells();
        for (int i = 0; i < slots.size(); i++) if (slots.get(i).spell() == spell) return i;
        return -1;
    }

    default ISpellContainerMutable mutableCopy() {
        return new ISpellContainerMutable.Mutable(getMaxSpellCount(), spellWheel(), mustEquip(), new ArrayList<>(getActiveSpells()));
    }

    static boolean isSpellContainer(ItemStack stack) {
        return stack != null && stack.has(ComponentRegistry.SPELL_CONTAINER);
    }

    static ISpellContainer get(ItemStack stack) {
        ISpellContainer c = stack.get(ComponentRegistry.SPELL_CONTAINER);
        return c != null ? c : create(0, false, false);
    }

    static ISpellContainer create(int maxSpells, boolean spellWheel, boolean mustEquip) {
        return new Immutable(maxSpells, spellWheel, mustEquip, List.of());
    }

    static void set(ItemStack stack, ISpellContainer container) {
        stack.set(ComponentRegistry.SPELL_CONTAINER, container);
    }

    record Immutable(int getMaxSpellCount, boolean spellWheel, boolean mustEquip, List<SpellSlot> getActiveSpells) implements ISpellContainer {
    }
}
