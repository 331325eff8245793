// Stand-in for GeckoLib's AnimationController (not the real class): picks an animation each frame through its handler; holds triggerable animations.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    private RawAnimation currentAnimation;
    private RawAnimation triggeredAnimation;
    private boolean finished;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    public String getName() { return name; }
    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) { triggerableAnimations.put(name, animation); return this; }
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        triggeredAnimation = anim;
        setAnimation(anim);
        return true;
    }
    public void setAnimation(RawAnimation animation) { if (animation != currentAnimation) finished = false; currentAnimation = animation; }
    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }
    public void forceAnimationReset() { currentAnimation = null; finished = false; }
    /**
     * Nothing in this stub ever sets finished to true, so this stays false; in GeckoLib it becomes
     * true once a non-looping animation has played out.
     */
    public boolean hasAnimationFinished() { return finished; }

    // Stand-in-only: one frame of this controller (the renderer would call it).
    public PlayState process(boolean moving) {
        return handler.handle(new AnimationState<>(animatable, moving).withController(this));
    }
}
