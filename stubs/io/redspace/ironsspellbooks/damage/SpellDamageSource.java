// Stand-in for Iron's Spells' SpellDamageSource (not the real class): damage dealt by a spell, of its school's damage type.
package io.redspace.ironsspellbooks.damage;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;

public class SpellDamageSource extends DamageSource {
    private final AbstractSpell spell;
    private int iFrames = -1;

    public SpellDamageSource(Entity directEntity, Entity causingEntity, AbstractSpell spell) {
        super(DamageSources.holder(spell.getSchoolType().getDamageType()), directEntity, causingEntity);
        this.spell = spell;
    }

    public static SpellDamageSource source(Entity directEntity, Entity causingEntity, AbstractSpell spell) {
        return new SpellDamageSource(directEntity, causingEntity, spell);
    }

    public AbstractSpell spell() { return spell; }
    public int getIFrames() { return iFrames; }
    public boolean hasCustomIFrames() { return iFrames >= 0; }
    public SpellDamageSource setIFrames(int iFrames) { this.iFrames = iFrames; return this; }
}
