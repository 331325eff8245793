// Stand-in for Olympus's State (not the real interface): a value a widget reads and writes.
package earth.terrarium.olympus.client.utils;

public interface State<T> {
    T get();

    void set(T value);
}
