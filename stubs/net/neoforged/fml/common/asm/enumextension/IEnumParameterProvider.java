// Stand-in for FML's IEnumParameterProvider (not the real interface): gives the constructor arguments of an added enum value.
package net.neoforged.fml.common.asm.enumextension;

public interface IEnumParameterProvider {
    Object getParameter(int idx, Class<?> type);
}
