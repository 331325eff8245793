// Stand-in for FML's ModList (not the real class): the mods present: minecraft, neoforge, lanraria and the mods stubbed in stubs/.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforgespi.language.IModInfo;
import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class ModList {
    // The other mods whose stand-ins live in stubs/ (STANDIN.md); their version is unknown here.
    private static final List<String> STUBBED_MODS = List.of("irons_spellbooks", "iss_magicfromtheeast", "tempad", "olympus",
            "resourcefullib", "geckolib", "curios", "malum", "toxony", "occultism", "cosmeticarmorreworked", "journeymap", "mcef",
            "legendarymonsters");
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private ModList() {
        add(info("minecraft", "Minecraft", "1.21.1"), null);
        add(info("neoforge", "NeoForge", "21.1"), null);
        for (String id : STUBBED_MODS) add(info(id, id, "0.0.0-standin"), null);
    }

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public List<IModInfo> getMods() {
        return mods.values().stream().map(ModContainer::getModInfo).toList();
    }

    public int size() {
        return mods.size();
    }

    // Stand-in only: the loader adds the mod it loads (with its bus); returns its container.
    public ModContainer add(IModInfo info, IEventBus bus) {
        ModContainer container = new ModContainer(info) {
            @Override
            public IEventBus getEventBus() {
                return bus;
            }
        };
        mods.put(info.getModId(), container);
        return container;
    }

    // Stand-in only: mod info for the given id, display name and version.
    public static IModInfo info(String modId, String displayName, String version) {
        ArtifactVersion v = new DefaultArtifactVersion(version);
        return new IModInfo() {
            public String getModId() { return modId; }

            public String getDisplayName() { return displayName; }

            public String getNamespace() { return modId; }

            public ArtifactVersion getVersion() { return v; }

            public String toString() { return modId + "@" + version; }
        };
    }
}
