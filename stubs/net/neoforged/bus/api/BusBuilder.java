// Stand-in for NeoForge's BusBuilder (not the real class): configures and builds an EventBus.
package net.neoforged.bus.api;

import java.util.function.Consumer;
import net.neoforged.bus.EventBus;

public final class BusBuilder {
    private Class<?> markerType;
    private Consumer<Class<? extends Event>> classChecker;

    public static BusBuilder builder() {
        return new BusBuilder();
    }

    public BusBuilder markerType(Class<?> markerInterface) {
        this.markerType = markerInterface;
        return this;
    }

    public BusBuilder classChecker(Consumer<Class<? extends Event>> checker) {
        this.classChecker = checker;
        return this;
    }

    /**
     * Ignored in this stub; NeoForge's built bus would start shut down until start().
     */
    public BusBuilder startShutdown() {
        return this;
    }

    public IEventBus build() {
        return new EventBus(markerType, classChecker);
    }
}
