// Stand-in for NeoForge's EventPriority (not the real class): listener order, HIGHEST first.
package net.neoforged.bus.api;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
