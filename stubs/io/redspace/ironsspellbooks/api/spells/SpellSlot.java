// Stand-in for Iron's Spells' SpellSlot (not the real record): a spell and its level in a container.
package io.redspace.ironsspellbooks.api.spells;

public record SpellSlot(AbstractSpell spell, int level, boolean locked) {
}
