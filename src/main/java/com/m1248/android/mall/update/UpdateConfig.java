/*
 * Fixed switches read by the update code. With these values, updates are never silent, never
 * Wi-Fi-only, never forced for everyone, and never use delta patches; notifications stay enabled
 * and getChannel returns null.
 */
package com.m1248.android.mall.update;

import android.content.Context;

public class UpdateConfig {

    public static boolean isSilentUpdate(){
        return false;
    }

    public static boolean isWifiOnly(){
        return false;
    }

    public static boolean isForceUpdateAll(){
        return false;
    }

    public static boolean isNotificationEnabled(){
        return true;
    }

    public static boolean isDeltaEnabled(){
        return false;
    }


    public static boolean isDebugMode(){
        return false;
    }

    public static String getChannel(Context context){
        return null;
    }


}
