// Stand-in for NeoForge's FluidType (not the real class): the shared properties (density, viscosity, light) of a fluid's source and flowing forms.
package net.neoforged.neoforge.fluids;

import java.util.function.Consumer;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
    private final boolean canConvertToSource;
    /**
     * NeoForge also has getLightLevel(), getDensity(), getViscosity() and getTemperature(); this
     * stub stores these values but exposes only canConvertToSource.
     */
    private final int lightLevel;
    private final int density;
    private final int viscosity;
    private final int temperature;

    public FluidType(Properties properties) {
        this.canConvertToSource = properties.canConvertToSource;
        this.lightLevel = properties.lightLevel;
        this.density = properties.density;
        this.viscosity = properties.viscosity;
        this.temperature = properties.temperature;
    }

    public boolean canConvertToSource() { return canConvertToSource; }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static final class Properties {
        private boolean canConvertToSource;
        private int lightLevel;
        private int density = 1000;
        private int viscosity = 1000;
        private int temperature = 300;

        private Properties() {}

        public static Properties create() { return new Properties(); }

        public Properties canConvertToSource(boolean canConvertToSource) { this.canConvertToSource = canConvertToSource; return this; }
        public Properties lightLevel(int lightLevel) { this.lightLevel = lightLevel; return this; }
        public Properties density(int density) { this.density = density; return this; }
        public Properties viscosity(int viscosity) { this.viscosity = viscosity; return this; }
        public Properties temperature(int temperature) { this.temperature = temperature; return this; }
    }
}
