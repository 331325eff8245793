// Stand-in for Iron's Spells' SpellRarity (not the real enum): the rarities of a spell.
package io.redspace.ironsspellbooks.api.spells;

public enum SpellRarity { COMMON, UNCOMMON, RARE, EPIC, LEGENDARY }
