// Stand-in for Toxony's MutagenData (not the real class): named flags and counters Toxony's mutagens keep on an entity.
package xyz.yfrostyf.toxony.api.mutagens;

import java.util.HashMap;
import java.util.Map;

public class MutagenData {
    private final Map<String, Boolean> bools = new HashMap<>();
    private final Map<String, Integer> ints = new HashMap<>();

    public boolean getBool(String key) {
        return bools.getOrDefault(key, false);
    }

    public void addBool(String key, boolean value) {
        bools.put(key, value);
    }

    public int getInt(String key) {
        return ints.getOrDefault(key, 0);
    }

    public void addInt(String key, int value) {
        ints.put(key, value);
    }
}
