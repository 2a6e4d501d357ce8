/*
 * Static device helpers: soft keyboard, screen size, clipboard, intents for phone, SMS, sharing
 * and video, network state, version and assets. Each helper that takes no context uses the
 * application context from BaseApplication. That context is set in the application's onCreate, so
 * these helpers only work after it has run. Every intent goes through start, which adds the
 * new-task flag when needed and logs a missing handler instead of throwing.
 */
package com.midatia.common.kit.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.midatia.common.kit.app.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Device helpers of the kit: soft keyboard, screen metrics, clipboard, phone/sms/share intents,
 * network state, version and assets. The static forms without a context use the application's.
 */
public class KeyboardUtils {

    private static final int PAGE_SIZE = 20;

    /**
     * Null until BaseApplication.onCreate has stored the context; every helper without a context
     * parameter depends on it.
     */
    private static Context app() {
        return BaseApplication.context();
    }

    // -- soft keyboard

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus is requested first because the input method opens for the view that holds focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    public static void showSoftKeyboard(View view) {
        showKeyboard(view);
    }

    /**
     * A null view (no focus) does nothing.
     */
    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the window that shows the view; a flag of 0
            // asks for no special hide behaviour.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }

    public static void hideSoftKeyboard(View view) {
        hideKeyboard(view);
    }

    public static void hide(View view) {
        hideKeyboard(view);
    }

    /**
     * The text field keeps focus and selection but no longer opens the keyboard.
     */
    public static void disableSoftInput(TextView textView) {
        textView.setShowSoftInputOnFocus(false);
    }

    // -- screen

    public static float dp2px(float dp) {
        // Example: at density 2.0, 16 dp gives 32.0 px; the result is a float and is not rounded.
        return dp * app().getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return dp2px(dp);
    }

    public static float getScreenWidth() {
        return metrics().widthPixels;
    }

    public static float getScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        DisplayMetrics dm = new DisplayMetrics();
        // Metrics are read fresh on each call, so width and height follow the current orientation.
        WindowManager wm = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int getStatusBarHeight() {
        // The status bar height is a platform dimension looked up by name; getIdentifier returns 0
        // when the name is not found, and then the height is 0.
        int id = app().getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? app().getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isStatusBarTranslucent(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0;
    }

    /**
     * Number of items asked for per list page.
     */
    public static int getPageSize() {
        // A fixed 20 items, independent of screen or device.
        return PAGE_SIZE;
    }

    // -- text styles

    public static void strikeThrough(TextView textView) {
        // OR-ing keeps the flags already set, so a text can be both underlined and struck through.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static void setStrikeThrough(TextView textView) {
        strikeThrough(textView);
    }

    public static void addStrikeThrough(TextView textView) {
        strikeThrough(textView);
    }

    public static void underline(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    // -- clipboard

    /**
     * Whether the text was copied (false when there is no clipboard service).
     */
    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        // The clip has a null label; only the plain text is stored.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        return true;
    }

    public static boolean copyToClipboard(String text) {
        return copyToClipboard(app(), text);
    }

    public static void copyText(Context context, String text) {
        copyToClipboard(context, text);
    }

    public static boolean copyText(String text) {
        return copyToClipboard(app(), text);
    }

    // -- intents

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void dial(Context context, String number) {
        // ACTION_DIAL needs no call permission because the dialer only shows the number;
        // ACTION_CALL would place the call directly.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void callPhone(Context context, String number) {
        dial(context, number);
    }

    public static void sendSms(Context context, String text) {
        // An smsto: URI with no recipient lets the user choose one; the message text goes in the
        // "sms_body" extra that SMS apps read.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        start(context, intent);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, with a null title, makes the system ask for the target app on each share.
        start(context, Intent.createChooser(intent, null));
    }

    public static void openAppMarket(Context context) {
        // The market: scheme opens this app's page in a store app; without a store app, start only
        // logs.
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    public static void openVideo(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK; without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler is logged, so none of the intent helpers throws on devices that
            // lack the target app.
            LogUtils.e("no activity for " + intent + ": " + e.getMessage());
        }
    }

    // -- network

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null; isConnected also rules out a network that is still
        // connecting.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    // -- package

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // An empty string and a version code of 0 stand for a lookup that failed.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo() {
        try {
            // Unlike PackageUtils.getPackageInfo, which throws, this returns null when the package
            // is not found.
            return app().getPackageManager().getPackageInfo(app().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // -- assets

    /**
     * The asset as UTF-8 text, or null when it cannot be read.
     */
    public static String readAssetText(String name) {
        try {
            InputStream in = app().getAssets().open(name);
            try {
                // All bytes are collected before decoding, so a multi-byte UTF-8 character split
                // across two 4096-byte reads still decodes correctly.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // The stream is closed even when a read fails; the IOException then reaches the
                // outer catch, which logs it and returns null.
                in.close();
            }
        } catch (IOException e) {
            LogUtils.e("read asset " + name + " failed: " + e.getMessage());
            return null;
        }
    }

    public static String readAssetFile(String name) {
        return readAssetText(name);
    }
}
