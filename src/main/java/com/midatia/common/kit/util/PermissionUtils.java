package com.midatia.common.kit.util;

import android.content.pm.PackageManager;

public class PermissionUtils {

    /**
     * True when there is at least one result and every one is granted.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length < 1) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllGranted(int[] grantResults) {
        return verifyPermissions(grantResults);
    }
}
