/*
 * Declares an empty client GUI class with no fields or methods.
 */
package net.lanraria.client.gui;

public class BrowserOverlayRenderer {
}
