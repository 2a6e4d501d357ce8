/*
 * Receives the already-chosen district ids of one city, with that city's id.
 */
package com.m1248.android.mall.mvp.signup;

import com.m1248.android.mall.base.list.BaseView;

import java.util.List;

public interface PickAreasView extends BaseView {

    void onDistrictsLoaded(int cityId, List<String> districtIds);
}
