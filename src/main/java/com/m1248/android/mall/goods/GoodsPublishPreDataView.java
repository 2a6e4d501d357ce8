/*
 * View callbacks for the data loaded before goods are published: first display, a later refresh
 * with the same result type, and the empty case.
 */
package com.m1248.android.mall.goods;

import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.base.list.BaseView;

public interface GoodsPublishPreDataView extends BaseView {

    void showPublishPreData(GetGoodsPublishPreDataResult publishPreDatas);

    void showPublishPreDataUpdate(GetGoodsPublishPreDataResult publishPreDatas);

    void showPublishPreDataEmpty();
}
