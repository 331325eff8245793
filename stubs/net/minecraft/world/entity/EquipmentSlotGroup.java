// Stand-in for Minecraft's EquipmentSlotGroup (not the real class): which slots an item modifier applies in.
package net.minecraft.world.entity;

import java.util.function.Predicate;

/**
 * Vanilla groups also carry an integer id and offer bySlot; this stub has neither.
 */
public enum EquipmentSlotGroup {
    ANY("any", s -> true), MAINHAND("mainhand", s -> s == EquipmentSlot.MAINHAND), OFFHAND("offhand", s -> s == EquipmentSlot.OFFHAND),
    HAND("hand", s -> s.getType() == EquipmentSlot.Type.HAND), FEET("feet", s -> s == EquipmentSlot.FEET), LEGS("legs", s -> s == EquipmentSlot.LEGS),
    CHEST("chest", s -> s == EquipmentSlot.CHEST), HEAD("head", s -> s == EquipmentSlot.HEAD),
    ARMOR("armor", EquipmentSlot::isArmor), BODY("body", s -> s == EquipmentSlot.BODY);
    private final String key; private final Predicate<EquipmentSlot> predicate;
    EquipmentSlotGroup(String key, Predicate<EquipmentSlot> predicate) { this.key = key; this.predicate = predicate; }
    public boolean test(EquipmentSlot slot) { return predicate.test(slot); }
    public String getSerializedName() { return key; }
}
