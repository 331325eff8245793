/*
 * Defines a shovel whose tier is an anonymous class that returns only fixed constants. Every
 * instance therefore gets the same stats, and a new tier object is built on each construction.
 */
package net.lanraria.items;

import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class GenericShovelItem extends ShovelItem {
    public GenericShovelItem() {
        // The trailing arguments 1 and -3.0f go to ShovelItem as its attack damage and attack
        // speed modifiers. The damage is added to this tier's bonus of 2.0F.
        super(new Tier() {
            @Override
            public int m_6609_() {
                return 2000; // Durability
            }

            @Override
            public float m_6624_() {
                return 12.0F; // Mining speed
            }

            @Override
            public float m_6631_() {
                return 2.0F; // Attack damage bonus
            }

            @Override
            public int m_6604_() {
                return 4; // Harvest level
            }

            @Override
            public int m_6601_() {
                return 15; // Enchantability
            }

            @Override
            public Ingredient m_6282_() {
                return Ingredient.m_151265_(); // No repair materials
            }
        }, 1, -3.0f, new Properties());
    }
}
