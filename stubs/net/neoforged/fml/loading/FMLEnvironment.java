// Stand-in for FML's FMLEnvironment (not the real class): one JVM holds the server and its local client, so the dist is CLIENT.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
}
