// Stand-in for Iron's Spells' AbstractSpell (not the real class): a spell's costs and power, and casting it (mana, cooldown, onCast).
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;
import java.util.List;
import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Vector3f;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;

    public abstract ResourceLocation getSpellResource();
    public abstract DefaultConfig getDefaultConfig();
    public abstract CastType getCastType();

    public String getSpellId() { return getSpellResource().toString(); }
    public String getComponentId() { return "spell." + getSpellResource().getNamespace() + "." + getSpellResource().getPath(); }
    public MutableComponent getDisplayName(Player player) { return Component.translatable(getComponentId()); }
    public SchoolType getSchoolType() { return SchoolRegistry.getSchool(getDefaultConfig().schoolResource); }
    public int getSpellCooldown() { return (int) (getDefaultConfig().cooldownInSeconds * 20); }
    public int getManaCost(int spellLevel) { return baseManaCost + manaCostPerLevel * (spellLevel - 1); }
    public boolean allowLooting() { return true; }
    public boolean requiresLearning() { return false; }
    public Optional<SoundEvent> getCastFinishSound() { return Optional.empty(); }
    public Vector3f getTargetingColor() { return new Vector3f(1.0F, 1.0F, 1.0F); }
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) { return List.of(); }

    public float getSpellPower(int spellLevel, Entity sourceEntity) {
        double entityPower = 1.0;
        SchoolType school = getSchoolType();
        if (sourceEntity instanceof LivingEntity living && school != null) entityPower = school.getPowerFor(living);
        return (float) ((baseSpellPower + spellPowerPerLevel * (spellLevel - 1)) * entityPower);
    }

    public SpellDamageSource getDamageSource(Entity attacker) { return getDamageSource(attacker, attacker); }
    public SpellDamageSource getDamageSource(Entity projectile, Entity attacker) { return SpellDamageSource.source(projectile, attacker, this); }

    public boolean checkPreCastConditions(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData) { return true; }

    // A cast from an item on the server: cooldown and mana checked, then the spell cast (the stand-in has no cast bar: long casts complete at once).
    public boolean attemptInitiateCast(ItemStack stack, int spellLevel, Level level, Player player, CastSource castSource, boolean triggerCooldown, String castingEquipmentSlot) {
        if (level.isClientSide) return false;
        MagicData magicData = MagicData.getPlayerMagicData(player);
        long now = level.getGameTime();
        if (castSource.respectsCooldown() && magicData.isOnCooldown(getSpellId(), now)) {
            player.displayClientMessage(Component.translatable("ui.irons_spellbooks.cast_error_cooldown", getDisplayName(player)), true);
            return false;
        }
        int manaCost = getManaCost(spellLevel);
        boolean paysMana = castSource.consumesMana() && !player.getAbilities().instabuild;
        if (paysMana && magicData.getMana() < manaCost) {
            player.displayClientMessage(Component.translatable("ui.irons_spellbooks.cast_error_mana", getDisplayName(player)), true);
            return false;
        }
        if (!checkPreCastConditions(level, spellLevel, player, magicData)) return false;
        onCast(level, spellLevel, player, castSource, magicData);
        if (paysMana) magicData.addMana(-manaCost);
        // The cooldown ends at the current game time plus the configured seconds times 20 (10
        // seconds gives now + 200 ticks). No cooldown reduction attribute is applied in this stub,
        // unlike Iron's Spells, which shortens the cooldown by the caster's cooldown reduction.
        if (triggerCooldown) magicData.addCooldown(getSpellId(), now + getSpellCooldown());
        magicData.resetAdditionalCastData();
        return true;
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        playSound(getCastFinishSound(), entity);
    }

    public void playSound(Optional<SoundEvent> sound, Entity entity) {
        sound.ifPresent(s -> entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), s, SoundSource.PLAYERS, 2.0F, 1.0F));
    }
}
