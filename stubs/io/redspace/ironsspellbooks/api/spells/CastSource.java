// Stand-in for Iron's Spells' CastSource (not the real enum): where a cast comes from.
package io.redspace.ironsspellbooks.api.spells;

public enum CastSource {
    SPELLBOOK, SCROLL, SWORD, MOB, COMMAND, NONE;

    public boolean consumesMana() { return this == SPELLBOOK || this == SWORD; }
    public boolean respectsCooldown() { return this == SPELLBOOK || this == SWORD; }
}
