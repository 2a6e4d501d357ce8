/*
 * Declares the callback the tag-cancel presenter invokes on success.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.base.list.BaseView;

public interface GoodsTagCancelView extends BaseView {
    void onGoodsTagsCancelled();
}
