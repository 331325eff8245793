// Stand-in for NeoForge SPI's IModInfo (not the real class): id, name and version of a loaded mod.
package net.neoforged.neoforgespi.language;

import org.apache.maven.artifact.versioning.ArtifactVersion;

public interface IModInfo {
    String getModId();

    String getDisplayName();

    String getNamespace();

    ArtifactVersion getVersion();
}
