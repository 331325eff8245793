// Stand-in for FML's IExtensibleEnum (not the real interface): marks an enum whose values mods may add through enumextensions.json.
package net.neoforged.fml.common.asm.enumextension;

public interface IExtensibleEnum {
}
