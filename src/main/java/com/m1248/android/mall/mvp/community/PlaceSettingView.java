package com.m1248.android.mall.mvp.community;

import com.m1248.android.mall.api.result.GetGeneralizePlaceSettingResult;
import com.m1248.android.mall.base.list.BaseView;

public interface PlaceSettingView extends BaseView {

    /**
     * result is null when nothing was saved yet.
     */
    void onLoadSetting(GetGeneralizePlaceSettingResult result);

    void onSaveSuccess();
}
