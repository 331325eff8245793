/*
 * Inherits all behaviour from EnergyCellPhoneItem and adds no members.
 */
package net.lanraria.item;

public class BlueCelularItem extends EnergyCellPhoneItem {

}
