// Stand-in for the keyboard-visibility helper (lib.keyboard.visibility.event, not served; a renamed copy of
// the common KeyboardVisibilityEvent): watches the activity's content layout and reports when the visible
// part of the window shrinks by more than 15 % of the root height (soft keyboard shown) or grows back.
package lib.keyboard.visibility.event;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardVisibility {

    private KeyboardVisibility() {
    }

    public static KeyboardVisibilityRegistration register(Activity activity, final KeyboardVisibilityListener listener) {
        final View root = activity.findViewById(android.R.id.content).getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visible = new Rect();
            private boolean wasOpen;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(visible);
                int height = root.getHeight();
                boolean open = height > 0 && height - visible.height() > height * 0.15f;
                if (open != wasOpen) {
                    wasOpen = open;
                    listener.onVisibilityChanged(open);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return new KeyboardVisibilityRegistration() {
            @Override
            public void unregister() {
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
    }
}
