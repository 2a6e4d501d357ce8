/*
 * Callbacks the settings presenter uses to report the outcome of each request.
 */
package com.m1248.android.mall.presenter.community;

import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.api.result.GetCheckMarkerResult;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.model.shop.ShopObjAddr;

import java.util.List;

public interface CommunityShopSettingsView extends BaseView {

    void onLoadShopSuccess(ShopObjAddr shop);

    void onLoadConfigSuccess(GetCommunityShopConfigResult configResult);

    void onSaveConfigSuccess();

    void onUploadLogoSuccess(String logoUrl);

    /**
     * Reports failures of both the logo upload and the shop update, with the server's code.
     */
    void onUploadFailure(int code, String msg);

    void onUpdateShopSuccess();

    /**
     * Takes the checked marker along with the server's nearby markers, since replies for several
     * markers can arrive in any order.
     */
    void onCheckMarkerSuccess(BaseOption.Marker marker, List<GetCheckMarkerResult.Marker> markers);

    void onCheckMarkerFailure();
}
