// Stand-in for Minecraft's LevelRenderer (not the real class): the world renderer; the stand-in draws no sky or clouds.
package net.minecraft.client.renderer;

public class LevelRenderer {
}
