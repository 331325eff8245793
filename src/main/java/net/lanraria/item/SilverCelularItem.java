/*
 * Declares no members, so it inherits all behaviour from EnergyCellPhoneItem.
 */
package net.lanraria.item;

public class SilverCelularItem extends EnergyCellPhoneItem {
}
