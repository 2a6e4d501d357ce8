// Stand-in for Permissions4M (com.joker.api.Permissions4M, not served), with the members the app calls:
// get(activity|fragment), requestUnderM, requestPermission(s), requestCode(s), requestPageType,
// requestListener, request() and onRequestPermissionsResult(activity|fragment, code, results).
// Permissions already held are reported granted at once; the others are asked for through
// ActivityCompat / Fragment.requestPermissions, and the answers reported per permission with its own
// request code (the codes are given in the order of the permissions).
package com.joker.api;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import com.joker.api.wrapper.Wrapper;

import java.util.ArrayList;
import java.util.List;

public class Permissions4M {

    private static final SparseArray<Permissions4M> PENDING = new SparseArray<>();

    private final Activity activity;
    private final Fragment fragment;
    private String[] permissions = new String[0];
    private int[] codes = new int[0];
    private Wrapper.PermissionRequestListener listener;
    private final List<Integer> asked = new ArrayList<>();

    private Permissions4M(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Permissions4M get(Activity activity) {
        return new Permissions4M(activity, null);
    }

    public static Permissions4M get(Fragment fragment) {
        return new Permissions4M(fragment.getActivity(), fragment);
    }

    /** Below Android M nothing is asked either way. */
    public Permissions4M requestUnderM(boolean underM) {
        return this;
    }

    public Permissions4M requestPermission(String permission) {
        return requestPermissions(new String[]{permission});
    }

    public Permissions4M requestPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public Permissions4M requestCode(int code) {
        return requestCodes(new int[]{code});
    }

    public Permissions4M requestCodes(int[] codes) {
        this.codes = codes;
        return this;
    }

    /** The settings page for "never ask again" is not opened here. */
    public Permissions4M requestPageType(int pageType) {
        return this;
    }

    public Permissions4M requestListener(Wrapper.PermissionRequestListener listener) {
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
        Permissions4M request = PENDING.get(requestCode);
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

    public static void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        dispatch(requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, int[] grantResults) {
        dispatch(requestCode, grantResults);
    }
}
