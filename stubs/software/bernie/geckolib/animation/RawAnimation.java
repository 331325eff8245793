// Stand-in for GeckoLib's RawAnimation (not the real class): a chain of named animation stages.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public record Stage(String animationName, boolean loop) {}
    private final List<Stage> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }
    public RawAnimation thenPlay(String name) { stages.add(new Stage(name, false)); return this; }
    public RawAnimation thenLoop(String name) { stages.add(new Stage(name, true)); return this; }
}
