// Stand-in for Minecraft's PermissionSource (not the real class): something with an operator permission level.
package net.minecraft.commands;

public interface PermissionSource {
    boolean hasPermission(int level);
}
