// Stand-in for FML's IConfigSpec (not the real class): a config specification the tracker fills from its file.
package net.neoforged.fml.config;

import java.util.List;
import java.util.Map;

public interface IConfigSpec {
    boolean isEmpty();

    // Stand-in only: takes the values read from the config file (path -> value; empty when there is no file).
    void acceptValues(Map<List<String>, Object> values);
}
