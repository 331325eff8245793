// Stand-in for GeckoLib's PlayState (not the real enum): whether a controller keeps playing.
package software.bernie.geckolib.animation;

public enum PlayState { CONTINUE, STOP }
