/*
 * Inherits all energy storage, bar and tooltip behaviour from EnergyCellPhoneItem unchanged.
 */
package net.lanraria.item;

public class GoldCelularItem extends EnergyCellPhoneItem {
}
