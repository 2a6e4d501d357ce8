package com.m1248.android.mall.base;

import com.m1248.android.mall.api.IPagerResult;

public class PagerUtils {

    /**
     * True when the loaded page is the last one: it holds fewer items than a full page (or none).
     * The list screens stop load-more on true.
     */
    public static boolean isLastPage(IPagerResult result, int pageSize) {
        return result == null || result.getLoadPageSize() < pageSize;
    }
}
