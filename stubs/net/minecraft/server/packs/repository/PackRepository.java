// Stand-in for Minecraft's PackRepository (not the real class): the packs available and the ones selected, in order.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;

public class PackRepository {
    private final Map<String, Pack> available = new LinkedHashMap<>();
    private final List<Pack> selected = new ArrayList<>();

    public PackRepository() {
        addPack(new Pack("vanilla", Component.translatable("resourcePack.vanilla.name"), Component.translatable("resourcePack.vanilla.description"), PackSource.BUILT_IN, true, false), true);
        addPack(new Pack("mod_resources", Component.literal("Mod Resources"), Component.literal("The default resource pack for mods"), PackSource.DEFAULT, true, true), true);
    }

    // Stand-in: make a pack available (and selected if asked).
    public void addPack(Pack pack, boolean select) { available.put(pack.getId(), pack); if (select && !selected.contains(pack)) selected.add(pack); }
    /**
     * Does nothing here; Minecraft rescans its pack sources and rebuilds the selection from what
     * is still available.
     */
    public void reload() {}
    public Collection<Pack> getSelectedPacks() { return selected; }
    public boolean isAvailable(String id) { return available.containsKey(id); }
    public boolean addPack(String id) { Pack p = available.get(id); if (p == null || selected.contains(p)) return false; selected.add(p); return true; }
}
