// Stand-in for NeoForge's EventBus (not the real class): a working event bus; listeners by event type and priority.
package net.neoforged.bus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import net.neoforged.bus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Object owner, Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<Event> action, String name) {
    }

    private final Class<?> markerType;
    private final Consumer<Class<? extends Event>> classChecker;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventBus(Class<?> markerType, Consumer<Class<? extends Event>> classChecker) {
        this.markerType = markerType;
        this.classChecker = classChecker;
    }

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = isClass ? null : c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass || !seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) continue;
                if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                    throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires exactly one parameter that is an Event subtype");
                @SuppressWarnings("unchecked") Class<? extends Event> type = (Class<? extends Event>) m.getParameterTypes()[0];
                checkType(type);
                m.setAccessible(true);
                Object instance = isClass ? null : target;
                add(target, type, sub.priority(), sub.receiveCanceled(), e -> invoke(m, instance, e), cls.getName() + "." + m.getName());
            }
        }
    }

    private static void invoke(Method m, Object instance, Event e) {
        try {
            m.invoke(instance, e);
        } catch (InvocationTargetException ex) {
            throw sneaky(ex.getCause());
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException sneaky(Throwable t) throws X {
        throw (X) t;
    }

    private void checkType(Class<? extends Event> type) {
        if (markerType != null && !markerType.isAssignableFrom(type))
            throw new IllegalArgumentException("This bus only accepts subclasses of " + markerType + ", which " + type + " is not.");
        if (classChecker != null) classChecker.accept(type);
    }

    @SuppressWarnings("unchecked")
    private <T extends Event> void add(Object owner, Class<?> type, EventPriority priority, boolean receiveCanceled, Consumer<T> consumer, String name) {
        listeners.add(new Listener(owner, type, priority, receiveCanceled, (Consumer<Event>) consumer, name));
    }

    private <T extends Event> void addTyped(EventPriority priority, boolean receiveCanceled, Class<T> type, Consumer<T> consumer) {
        // A lambda's class implements the raw Consumer interface, so resolveType gives null and
        // the listener is kept with no type and offered every event. NeoForge resolves the event
        // type when the listener is added.
        if (type == null) type = resolveType(consumer);
        if (type != null) checkType(type);
        add(consumer, type, priority, receiveCanceled, consumer, consumer.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Event> Class<T> resolveType(Consumer<T> consumer) {
        for (Type t : consumer.getClass().getGenericInterfaces())
            if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class && p.getActualTypeArguments()[0] instanceof Class<?> c)
                return (Class<T>) c;
        return null;
    }

    @Override
    public void unregister(Object object) {
        listeners.removeIf(l -> l.owner == object);
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) { addTyped(EventPriority.NORMAL, false, null, consumer); }

    @Override
    public <T extends Event> void addListener(Class<T> eventType, Consumer<T> consumer) { addTyped(EventPriority.NORMAL, false, eventType, consumer); }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) { addTyped(priority, false, null, consumer); }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Class<T> eventType, Consumer<T> consumer) { addTyped(priority, false, eventType, consumer); }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Consumer<T> consumer) { addTyped(priority, receiveCanceled, null, consumer); }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) { addTyped(priority, receiveCanceled, eventType, consumer); }

    @Override
    public <T extends Event> void addListener(boolean receiveCanceled, Consumer<T> consumer) { addTyped(EventPriority.NORMAL, receiveCanceled, null, consumer); }

    @Override
    public <T extends Event> void addListener(boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) { addTyped(EventPriority.NORMAL, receiveCanceled, eventType, consumer); }

    @Override
    public <T extends Event> T post(T event) {
        return post(event, null, null);
    }

    @Override
    public <T extends Event> T post(EventPriority phase, T event) {
        return post(event, phase, null);
    }

    // Stand-in only: like post, but a listener that throws is reported to onError and the others still run.
    public <T extends Event> T post(T event, BiConsumer<String, Throwable> onError) {
        return post(event, null, onError);
    }

    private <T extends Event> T post(T event, EventPriority phase, BiConsumer<String, Throwable> onError) {
        for (EventPriority priority : EventPriority.values()) {
            if (phase != null && priority != phase) continue;
            for (Listener l : listeners) {
                if (l.priority != priority || (l.type != null && !l.type.isInstance(event))) continue;
                if (event instanceof ICancellableEvent c && c.isCanceled() && !l.receiveCanceled) continue;
                try {
                    l.action.accept(event);
                } catch (ClassCastException e) {
                    // For such an untyped listener, a ClassCastException raised in the lambda's
                    // own frame is taken as a wrong event type and skipped, where NeoForge would
                    // never have called it.
                    if (l.type == null && e.getStackTrace().length > 0 && e.getStackTrace()[0].getClassName().contains("$$Lambda")) continue;
                    if (onError == null) throw e;
                    onError.accept(l.name, e);
                } catch (Throwable t) {
                    if (onError == null) throw t;
                    onError.accept(l.name, t);
                }
            }
        }
        return event;
    }

    @Override
    public void start() {
    }
}
