// Stand-in for NeoForge's bus Event (not the real class): base of every event posted on an IEventBus.
package net.neoforged.bus.api;

public abstract class Event {
    boolean isCanceled;

    protected Event() {
    }
}
