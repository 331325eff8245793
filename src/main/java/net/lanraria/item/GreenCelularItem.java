/*
 * Takes its energy storage, bar and tooltip behaviour unchanged from EnergyCellPhoneItem.
 */
package net.lanraria.item;

public class GreenCelularItem extends EnergyCellPhoneItem {
}
