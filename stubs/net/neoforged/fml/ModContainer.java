// Stand-in for FML's ModContainer (not the real class): one loaded mod, its info, bus and configs.
package net.neoforged.fml;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforgespi.language.IModInfo;

public abstract class ModContainer {
    protected final String modId;
    protected final String namespace;
    protected final IModInfo modInfo;

    protected ModContainer(IModInfo info) {
        this.modInfo = info;
        this.modId = info.getModId();
        this.namespace = info.getNamespace();
    }

    public final String getModId() { return modId; }

    public final String getNamespace() { return namespace; }

    public IModInfo getModInfo() { return modInfo; }

    public abstract IEventBus getEventBus();

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        registerConfig(type, configSpec, String.format("%s-%s.toml", modId, type.extension()));
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec, String fileName) {
        ConfigTracker.INSTANCE.registerConfig(type, configSpec, this, fileName);
    }
}
