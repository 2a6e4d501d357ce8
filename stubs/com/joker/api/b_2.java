// Stand-in for Permissions4M (com.joker.api.Permissions4M, not served), under the obfuscated names the app
// uses: r(activity)/e(fragment) = get(..), aj(b) = requestUnderM, c(p) = requestPermission,
// d(String[]) = requestPermissions, d(int)/d(int[]) = requestCode(s), cw/cC(int) = requestPageType,
// a(listener) = requestListener, request(), and a(activity|fragment, code, results) =
// onRequestPermissionsResult. Permissions already held are reported granted at once; the others are asked
// for through ActivityCompat / Fragment.requestPermissions, and the answers reported per permission with
// its own request code (the codes are given in the order of the permissions).
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.joker.api.c.f.c_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private static final SparseArray<b_2> PENDING = new SparseArray<>();

    private final Activity activity;
    private final Fragment fragment;
    private String[] permissions = new String[0];
    private int[] codes = new int[0];
    private c_2 listener;
    private final List<Integer> asked = new ArrayList<>();

    private b_2(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** get(activity) */
    public static b_2 r(Activity activity) {
        return new b_2(activity, null);
    }

    /** get(fragment) */
    public static b_2 e(Fragment fragment) {
        return new b_2(fragment.getActivity(), fragment);
    }

    /** requestUnderM(b): below Android M nothing is asked either way. */
    public b_2 aj(boolean underM) {
        return this;
    }

    /** requestPermission(permission) */
    public b_2 c(String permission) {
        return d(new String[]{permission});
    }

    /** requestPermissions(permissions) */
    public b_2 d(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    /** requestCode(code) */
    public b_2 d(int code) {
        return d(new int[]{code});
    }

    /** requestCodes(codes) */
    public b_2 d(int[] codes) {
        this.codes = codes;
        return this;
    }

    /** requestPageType(type): the settings page for "never ask again" is not opened here. */
    public b_2 cw(int pageType) {
        return this;
    }

    /** requestPageType(type) */
    public b_2 cC(int pageType) {
        return cw(pageType);
    }

    /** requestListener(listener) */
    public b_2 a(c_2 listener) {
        this.listener = listener;
        return this;
    }

    private int codeAt(int index) {
        return codes.length == 0 ? 0 : codes[Math.min(index, codes.length - 1)];
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                listener.permissionGranted(codeAt(i));
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    listener.permissionRationale(codeAt(i));
                }
                asked.add(i);
                missing.add(permissions[i]);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        int requestCode = codeAt(asked.get(0));
        PENDING.put(requestCode, this);
        String[] ask = missing.toArray(new String[0]);
        if (fragment != null) {
            fragment.requestPermissions(ask, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, ask, requestCode);
        }
    }

    private static void dispatch(int requestCode, int[] grantResults) {
        b_2 request = PENDING.get(requestCode);
        if (request == null) {
            return;
        }
        PENDING.remove(requestCode);
        for (int k = 0; k < request.asked.size(); k++) {
            int code = request.codeAt(request.asked.get(k));
            if (k < grantResults.length && grantResults[k] == PackageManager.PERMISSION_GRANTED) {
                request.listener.permissionGranted(code);
            } else {
                request.listener.permissionDenied(code);
            }
        }
    }

    /** onRequestPermissionsResult(activity, requestCode, grantResults) */
    public static void a(Activity activity, int requestCode, int[] grantResults) {
        dispatch(requestCode, grantResults);
    }

    /** onRequestPermissionsResult(fragment, requestCode, grantResults) */
    public static void a(Fragment fragment, int requestCode, int[] grantResults) {
        dispatch(requestCode, grantResults);
    }
}
