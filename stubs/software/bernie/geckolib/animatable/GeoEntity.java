// Stand-in for GeckoLib's GeoEntity (not the real interface): an animated entity; triggers go to its named controllers.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
    default void triggerAnim(String controllerName, String animName) {
        AnimationController<?> controller = getAnimatableInstanceCache().getManager().getController(controllerName);
        if (controller != null) controller.tryTriggerAnimation(animName);
    }
}
