/*
 * Contract whose two calls fetch the saved setting into the view and send an edited one back.
 */
package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.result.GetGeneralizePlaceSettingResult;
import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.model.address.Address;

import java.util.List;

/**
 * 推广设置：推广所在的省市区和推广地址
 */
public interface PlaceSettingPresenter extends BasePresenter<PlaceSettingView> {

    /**
     * The result arrives through the view's onLoadSetting, or through its error state on failure.
     */
    void requestSetting();

    /**
     * A null area is sent as id 0.
     */
    void saveSetting(Address province, Address city, Address district, List<GetGeneralizePlaceSettingResult.Promotion> promotions);
}
