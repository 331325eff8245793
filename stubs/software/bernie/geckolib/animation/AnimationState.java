// Stand-in for GeckoLib's AnimationState (not the real class): what a controller's handler sees and sets on one frame.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final boolean moving;
    private AnimationController<T> controller;

    /**
     * Takes only the animatable and moving flag; GeckoLib's AnimationState also carries limb swing
     * and partial tick.
     */
    public AnimationState(T animatable, boolean moving) {
        this.animatable = animatable;
        this.moving = moving;
    }

    public boolean isMoving() { return moving; }
    public AnimationController<T> getController() { return controller; }
    public AnimationState<T> withController(AnimationController<T> controller) { this.controller = controller; return this; }
    public PlayState setAndContinue(RawAnimation animation) { controller.setAnimation(animation); return PlayState.CONTINUE; }
    public boolean isCurrentAnimation(RawAnimation animation) { return controller.getCurrentRawAnimation() == animation; }
    public void resetCurrentAnimation() { controller.forceAnimationReset(); }
}
