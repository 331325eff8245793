// Stand-in for NeoForge's ICapabilityProvider (not the real interface): answers a capability of an object (a block entity, an item stack) in a context, or null.
package net.neoforged.neoforge.capabilities;

@FunctionalInterface
public interface ICapabilityProvider<O, C, T> {
    T getCapability(O object, C context);
}
