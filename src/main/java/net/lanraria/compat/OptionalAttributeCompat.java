/*
 * Builds an attribute bonus from a public static field of another mod's registry class, read by
 * reflection, and hands back null whenever that mod is not loaded or the field cannot be used.
 */
package net.lanraria.compat;

import io.redspace.ironsspellbooks.item.weapons.AttributeContainer;

import java.lang.reflect.Field;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.fml.ModList;
import net.lanraria.LanrariaMod;

public final class OptionalAttributeCompat {
    private OptionalAttributeCompat() {
    }

    /**
     * Returns null in three cases: modId is not loaded, the field value is not a Holder, or the
     * class or field lookup fails, so null always means no bonus was built.
     */
    public static AttributeContainer attribute(String modId, String registryClassName, String fieldName, double amount) {
        if (!ModList.get().isLoaded(modId)) {
            return null;
        }

        try {
            Field field = Class.forName(registryClassName).getField(fieldName);
            // Passing null to get reads a static field, and getField finds public fields only.
            Object value = field.get(null);
            if (value instanceof Holder<?> rawHolder) {
                @SuppressWarnings("unchecked")
                Holder<Attribute> attributeHolder = (Holder<Attribute>) rawHolder;
                // ADD_MULTIPLIED_BASE adds amount times the attribute's base value, so an amount
                // of 0.1 on a base of 20 adds 2.
                return new AttributeContainer(attributeHolder, amount, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
            }
            LanrariaMod.LOGGER.warn("O atributo opcional {}.{} não implementa Holder; bônus ignorado.", registryClassName, fieldName);
        } catch (ReflectiveOperationException | LinkageError exception) {
            LanrariaMod.LOGGER.warn("Não foi possível resolver o atributo opcional {}.{}; bônus ignorado.", registryClassName, fieldName, exception);
        }
        return null;
    }
}
