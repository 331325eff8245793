// Stand-in for Iron's Spells' MagicData (not the real class): an entity's mana, spell cooldowns and pending cast data.
package io.redspace.ironsspellbooks.api.magic;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import io.redspace.ironsspellbooks.api.spells.ICastData;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;

public class MagicData {
    private static final Map<LivingEntity, MagicData> DATA = new WeakHashMap<>();
    private float mana;
    private ICastData additionalCastData;
    private final Map<String, Long> cooldownUntil = new HashMap<>();

    public static synchronized MagicData getPlayerMagicData(LivingEntity entity) {
        return DATA.computeIfAbsent(entity, e -> {
            MagicData data = new MagicData();
            data.mana = e.getAttributes().hasAttribute(AttributeRegistry.MAX_MANA) ? (float) e.getAttributeValue(AttributeRegistry.MAX_MANA) : 0.0F;
            return data;
        });
    }

    public float getMana() { return mana; }
    public void addMana(float amount) { this.mana += amount; }

    public ICastData getAdditionalCastData() { return additionalCastData; }
    public void setAdditionalCastData(ICastData data) { this.additionalCastData = data; }
    public void resetAdditionalCastData() { if (additionalCastData != null) additionalCastData.reset(); additionalCastData = null; }

    // Spell cooldowns, in game time of the entity's level.
    public boolean isOnCooldown(String spellId, long gameTime) { return gameTime < cooldownUntil.getOrDefault(spellId, 0L); }
    public void addCooldown(String spellId, long untilGameTime) { cooldownUntil.put(spellId, untilGameTime); }
}
