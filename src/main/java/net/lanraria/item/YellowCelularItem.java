/*
 * Subclasses EnergyCellPhoneItem without adding or overriding anything.
 */
package net.lanraria.item;

public class YellowCelularItem extends EnergyCellPhoneItem {
}
