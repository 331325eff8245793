// Stand-in for Iron's Spells' ICastData (not the real interface): extra data kept between a spell's pre-cast and its cast.
package io.redspace.ironsspellbooks.api.spells;

public interface ICastData {
    void reset();
}
