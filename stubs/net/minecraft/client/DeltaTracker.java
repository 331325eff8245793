// Stand-in for Minecraft's DeltaTracker (not the real class): partial-tick values handed to render events.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DefaultValue(0.0F);
    DeltaTracker ONE = new DefaultValue(1.0F);

    float getGameTimeDeltaTicks();

    float getGameTimeDeltaPartialTick(boolean runsNormally);

    float getRealtimeDeltaTicks();

    class DefaultValue implements DeltaTracker {
        private final float value;

        DefaultValue(float value) {
            this.value = value;
        }

        public float getGameTimeDeltaTicks() {
            return value;
        }

        public float getGameTimeDeltaPartialTick(boolean runsNormally) {
            return value;
        }

        public float getRealtimeDeltaTicks() {
            return value;
        }
    }
}
