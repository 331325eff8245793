/*
 * Plain item stacking to 64, marked rare so its name uses rare styling.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AmetistalCristalItem extends Item {
public AmetistalCristalItem() {
super(new Item.Properties().stacksTo(64).rarity(Rarity.RARE));
}
}
