// Stand-in for the keyboard-visibility helper's registration handle (lib.keyboard.visibility.event, not
// served): unregister() stops the reports.
package lib.keyboard.visibility.event;

public interface KeyboardVisibilityRegistration {
    void unregister();
}
