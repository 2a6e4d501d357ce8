/*
 * Reuses the coupon list's loading, click and share handling, but sends category and sort filters
 * instead of keyword and shop name. The category code, sort key and sort order come from the
 * arguments, and updateSort changes the sort later and reloads when attached.
 */
package com.m1248.android.mall.fragment.community;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Map;

/**
 * 社区店首页的券分类页：按分类取券，可按字段升降序排列
 */
public class CouponListFragment2 extends CouponListFragment {
    private static final String KEY_CAT_CODE = "key_cat_code";
    private static final String KEY_SORT_KEY = "key_sort_key";
    private static final String KEY_SORT_ORDER = "key_sort_order";

    private String catCode;
    private String sortKey;
    /**
     * -1 no sort (recommend), 1 ascending, 2 descending.
     */
    private int sortOrder = -1;

    public static CouponListFragment2 newInstance(String catCode, String sortKey, int sortOrder) {
        CouponListFragment2 fragment = new CouponListFragment2();
        Bundle args = new Bundle();
        args.putString(KEY_CAT_CODE, catCode);
        args.putString(KEY_SORT_KEY, sortKey);
        args.putInt(KEY_SORT_ORDER, sortOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            catCode = bundle.getString(KEY_CAT_CODE);
            sortKey = bundle.getString(KEY_SORT_KEY);
            // The -1 default keeps the unsorted case for a bundle without a stored order.
            sortOrder = bundle.getInt(KEY_SORT_ORDER, -1);
        }
    }

    public void updateSort(String sortKey, int sortOrder) {
        this.sortKey = sortKey;
        this.sortOrder = sortOrder;
        // Unattached, only the fields change, and the next load reads them.
        if (isAdded()) {
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    @Override
    protected void putFilters(Map<String, String> params) {
        if (!TextUtils.isEmpty(catCode)) {
            params.put("catCode", catCode);
        }
        // Sort is sent only as a pair and only for a positive order: a set key with order -1 sends
        // neither field, while order 2 sends the key and "2".
        if (!TextUtils.isEmpty(sortKey) && sortOrder > 0) {
            params.put("sortKey", sortKey);
            params.put("sortOrder", String.valueOf(sortOrder));
        }
    }
}
