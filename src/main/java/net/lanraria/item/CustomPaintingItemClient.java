/*
 * A client-only helper that replaces the current screen with a CustomPaintingScreen for the given
 * image name.
 */
package net.lanraria.item;

import net.minecraft.client.Minecraft;
import net.lanraria.client.gui.CustomPaintingScreen;

public class CustomPaintingItemClient {
	public static void openScreen(String imageName) {
		Minecraft.getInstance().setScreen(new CustomPaintingScreen(imageName));
	}
}
