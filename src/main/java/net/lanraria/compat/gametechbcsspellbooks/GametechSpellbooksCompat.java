/*
 * Spawns another mod's acid rain area entity through reflection, looking its class up by name at
 * run time. The first spawnAcidRainAoe call runs resolveAcidRainAoe, which stores the constructor
 * and five setter methods in static fields. Later calls reuse those fields, and a failed lookup is
 * not tried again. Each spawn builds the entity, sets its owner, radius, duration, amplifier and
 * circular shape, places it at the spawn point and adds it to the level.
 */
package net.lanraria.compat.gametechbcsspellbooks;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.lanraria.LanrariaMod;

public final class GametechSpellbooksCompat {
    private static final String ACID_RAIN_AOE_CLASS_NAME = "com.gametechbc.gametechbcsspellbooks.entity.spells.AcidRainAoe";
    /**
     * This is set before the lookup starts, so after a failure it stays true and later calls only
     * check the stored fields.
     */
    private static boolean acidRainAoeResolved;
    private static Constructor<?> acidRainAoeConstructor;
    private static Method setOwnerMethod;
    private static Method setRadiusMethod;
    private static Method setDurationMethod;
    private static Method setCorrodedEffectAmplifierMethod;
    private static Method setCircularMethod;

    private GametechSpellbooksCompat() {
    }

    public static boolean spawnAcidRainAoe(Level level, LivingEntity caster, Vec3 spawn, float radius, int duration, int corrodedAmplifier) {
        // Null arguments or a class that could not be resolved give false, and nothing is spawned.
        if (level == null || caster == null || spawn == null || !resolveAcidRainAoe()) {
            return false;
        }

        try {
            Object acidRainAoe = acidRainAoeConstructor.newInstance(level);
            // The instance must be an Entity for the setPos and addFreshEntity calls below.
            if (!(acidRainAoe instanceof Entity entity)) {
                return false;
            }

            setOwnerMethod.invoke(acidRainAoe, caster);
            setRadiusMethod.invoke(acidRainAoe, radius);
            setDurationMethod.invoke(acidRainAoe, duration);
            setCorrodedEffectAmplifierMethod.invoke(acidRainAoe, corrodedAmplifier);
            // All setters run before the entity is added, so it enters the level already
            // configured.
            setCircularMethod.invoke(acidRainAoe);
            entity.setPos(spawn);
            level.addFreshEntity(entity);
            return true;
        } catch (ReflectiveOperationException exception) {
            LanrariaMod.LOGGER.warn("Falha ao instanciar AcidRainAoe do GTBC's Spellbooks.", exception);
            return false;
        }
    }

    private static boolean resolveAcidRainAoe() {
        // After the first attempt the answer comes from the stored fields, and all six are
        // non-null only when that first lookup reached its end.
        if (acidRainAoeResolved) {
            return acidRainAoeConstructor != null
                && setOwnerMethod != null
                && setRadiusMethod != null
                && setDurationMethod != null
                && setCorrodedEffectAmplifierMethod != null
                && setCircularMethod != null;
        }

        acidRainAoeResolved = true;
        try {
            Class<?> acidRainAoeClass = Class.forName(ACID_RAIN_AOE_CLASS_NAME);
            acidRainAoeConstructor = acidRainAoeClass.getConstructor(Level.class);
            setOwnerMethod = acidRainAoeClass.getMethod("setOwner", Entity.class);
            setRadiusMethod = acidRainAoeClass.getMethod("setRadius", float.class);
            setDurationMethod = acidRainAoeClass.getMethod("setDuration", int.class);
            setCorrodedEffectAmplifierMethod = acidRainAoeClass.getMethod("setCorrodedEffectAmplifier", int.class);
            // setCircular is looked up with no parameter types, which matches the argument-free
            // invoke in spawnAcidRainAoe.
            setCircularMethod = acidRainAoeClass.getMethod("setCircular");
            return true;
        } catch (ReflectiveOperationException exception) {
            LanrariaMod.LOGGER.warn("Falha ao resolver AcidRainAoe do GTBC's Spellbooks.", exception);
            return false;
        }
    }
}
