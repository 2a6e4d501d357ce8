package com.m1248.android.mall.mvp.signup;

import com.m1248.android.mall.base.list.BasePresenter;

public interface PickAreasPresenter extends BasePresenter<PickAreasView> {

    /**
     * Loads the ids of the districts of this city that the shop already covers.
     */
    void loadDistricts(int cityId);
}
