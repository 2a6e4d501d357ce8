package com.midatia.common.kit.util;

public class NetWorkUtil {

    public static boolean isNetWorkOk() {
        return KeyboardUtils.isNetworkAvailable();
    }
}
