package com.m1248.android.mall.mvp.wholesale;

import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.api.result.GetWholesaleEditResult;
import com.m1248.android.mall.base.list.BaseView;

public interface WholesalePublishView extends BaseView {

    /**
     * Called once both the wholesale data and the product's publish data have arrived.
     */
    void showEditData(GetWholesaleEditResult editResult, GetGoodsPublishPreDataResult preDataResult);

    void onPublishSuccess(int type);
}
