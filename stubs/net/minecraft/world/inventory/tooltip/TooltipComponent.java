// Stand-in for Minecraft's TooltipComponent (not the real interface): extra visual tooltip data of an item.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
