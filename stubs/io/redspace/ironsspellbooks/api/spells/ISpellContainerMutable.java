// Stand-in for Iron's Spells' ISpellContainerMutable (not the real interface): a spell container being edited.
package io.redspace.ironsspellbooks.api.spells;

import java.util.List;

public interface ISpellContainerMutable extends ISpellContainer {
    boolean addSpell(AbstractSpell spell, int level, boolean locked);
    ISpellContainer toImmutable();

    record Mutable(int getMaxSpellCount, boolean spellWheel, boolean mustEquip, List<SpellSlot> getActiveSpells) implements ISpellContainerMutable {
        public boolean addSpell(AbstractSpell spell, int level, boolean locked) {
            if (getActiveSpells.size() >= getMaxSpellCount || getIndexForSpell(spell) >= 0) return false;
            getActiveSpells.add(new SpellSlot(spell, level, locked));
            return true;
        }
        public ISpellContainer toImmutable() {
            return new ISpellContainer.Immutable(getMaxSpellCount, spellWheel, mustEquip, List.copyOf(getActiveSpells));
        }
    }
}
