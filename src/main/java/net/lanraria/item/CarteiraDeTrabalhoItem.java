/*
 * Item that stacks to only one and carries rare rarity, with no custom behaviour.
 */
package net.lanraria.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class CarteiraDeTrabalhoItem extends Item {
public CarteiraDeTrabalhoItem() {
super(new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
}
}
