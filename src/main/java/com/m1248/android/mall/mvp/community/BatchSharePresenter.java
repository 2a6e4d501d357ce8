package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenter;
import com.m1248.android.mall.model.community.Coupon;

/**
 * 优惠券批量分享：券列表分页，外加分享所需的公众号信息
 */
public interface BatchSharePresenter extends BaseListPresenter<GetBaseListPageResultV2<Coupon>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Coupon>>, BatchShareView> {

    /**
     * action is handed back unchanged to onWechatInfoLoaded.
     */
    void loadWechatInfo(int action);
}
