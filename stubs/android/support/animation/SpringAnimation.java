// Stand-in for support-dynamic-animation's SpringAnimation (not served). The app only declares these
// and calls start(); it builds none with a target to move, so start() has nothing to animate.
package android.support.animation;

public class SpringAnimation {

    public void start() {
    }
}
