// Stand-in for the keyboard-visibility helper's listener (lib.keyboard.visibility.event, not served).
package lib.keyboard.visibility.event;

public interface KeyboardVisibilityListener {
    void onVisibilityChanged(boolean visible);
}
