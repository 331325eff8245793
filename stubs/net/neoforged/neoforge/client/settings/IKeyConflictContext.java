// Stand-in for NeoForge's IKeyConflictContext (not the real interface): where a key mapping is active and which contexts it clashes with.
package net.neoforged.neoforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();

    boolean conflicts(IKeyConflictContext other);
}
