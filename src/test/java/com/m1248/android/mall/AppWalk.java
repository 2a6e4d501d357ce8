package com.m1248.android.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.ApiServer;

/**
 * Plays the user of the app under Robolectric (the host): starts the stand-in API server on a seed
 * file, points the app at it, launches SplashActivity, follows every screen the app opens and
 * prints what each shows (the activity's name and its visible texts). Used by the README's start
 * command (StartApp) and by the tests.
 */
public class AppWalk {

    public static final File DEFAULT_SEED = new File("stubs/standin/server/seed.json");

    public Activity current;
    private final java.util.ArrayDeque<Activity> back = new java.util.ArrayDeque<>();
    public final List<String> screens = new ArrayList<>();
    private final PrintStream out;
    private Dialog shownDialog;
    private CharSequence shownToast;

    public AppWalk(PrintStream out) {
        this.out = out;
        // ButterKnife lets one click through per main-looper pass: a task it posts reopens its static guard. A test
        // that ends before that task runs leaves the guard shut for the next test, so each walk reopens it.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Starts the stand-in server on the seed and points the app's base URL setting at it. */
    public static void startServer(File seed) throws Exception {
        System.setProperty("mall.api.base_url", ApiServer.start(seed));
    }

    public AppWalk launch(Class<? extends Activity> screen) {
        // As on a phone, unbinding a service does not call onServiceDisconnected (the IM SDK unbinds).
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen with the intent its caller builds (extras included). */
    public AppWalk open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (current != null) {
                back.push(current);
            }
            current = Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        screens.add(current.getClass().getSimpleName());
        print("== " + current.getClass().getSimpleName(), current.getWindow().getDecorView());
        return settle(Duration.ofMillis(300));
    }

    /**
     * Lets the app run for the given time (its delayed tasks, its requests to the server), printing
     * a toast or dialog that comes up and following a screen it opens.
     */
    public AppWalk settle(Duration time) {
        long end = System.currentTimeMillis() + time.toMillis();
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                return open(next);
            }
            if (current.isFinishing() && !back.isEmpty()) {
                current = back.pop();
                print("== " + current.getClass().getSimpleName() + " (back)", current.getWindow().getDecorView());
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast != shownToast) {
                shownToast = toast;
                out.println("   toast: " + toast);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                print("   dialog:", dialog.getWindow().getDecorView());
            }
            sleep();
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Waits (up to 10 s) until the app opens another screen. */
    public AppWalk awaitScreen() {
        Activity from = current;
        long end = System.currentTimeMillis() + 10000;
        while (current == from && System.currentTimeMillis() < end) {
            settle(Duration.ofMillis(100));
        }
        return this;
    }

    /** Clicks the view with the id of that name, in the shown dialog if it has one, else on the screen. */
    public AppWalk click(String idName) {
        tap(view(idName));
        return settle(Duration.ofMillis(300));
    }

    /** Clicks the view showing that text (a dialog's button, say), or as a finger does, the clickable row holding it. */
    public AppWalk clickText(String text) {
        View root = shownDialog != null && shownDialog.isShowing()
                ? shownDialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        View view = find(root, text, true);
        if (view == null) {
            throw new IllegalStateException("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
        return settle(Duration.ofMillis(300));
    }

    /**
     * Taps the view as a finger does on the phone: scrolls it into view where its parents scroll, then taps it where it
     * shows on the screen; a view with no area within its window cannot be tapped.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        View window = view.getRootView();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown)
                || !shown.intersect(0, 0, window.getWidth(), window.getHeight()) || shown.isEmpty()) {
            throw new IllegalStateException("no room to tap " + describe(view) + " (" + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.performClick();
    }

    private static String describe(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return view instanceof TextView ? "'" + ((TextView) view).getText() + "'" : view.getClass().getSimpleName();
        }
    }

    public AppWalk type(String idName, String text) {
        ((EditText) view(idName)).setText(text);
        return this;
    }

    /** Answers the system's permission prompt of the current screen: grants what it asked for. */
    public AppWalk grantRequestedPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        return settle(Duration.ofMillis(300));
    }

    /** Prints the current screen again, as it shows now. */
    public AppWalk show() {
        print("== " + current.getClass().getSimpleName() + " (now)", current.getWindow().getDecorView());
        return this;
    }

    /** The visible texts of the current screen. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current.getWindow().getDecorView(), texts);
        return texts;
    }

    public View view(String idName) {
        int id = current.getResources().getIdentifier(idName, "id", current.getPackageName());
        View view = shownDialog != null && shownDialog.isShowing() ? shownDialog.findViewById(id) : null;
        return view != null ? view : current.findViewById(id);
    }

    private void print(String title, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        out.println(title);
        out.println("   " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText()
                    : view instanceof EditText && text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (shown.length() > 0) {
                texts.add(shown.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first text view under the root that shows the text; with shownOnly, none that is hidden or under a hidden group. */
    public static View find(View view, String text, boolean shownOnly) {
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text, shownOnly);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Crops on the crop screen once its picture shows and waits for the screen to close; gives it back for its result. */
    public Activity crop() {
        Activity crop = current;
        for (int i = 0; i < 40 && ((ImageView) view("cropImageView")).getDrawable() == null; i++) {
            settle(Duration.ofMillis(500));
        }
        click("btn_done");
        for (int i = 0; i < 20 && current == crop && !crop.isFinishing(); i++) {
            settle(Duration.ofMillis(500));
        }
        return crop;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
