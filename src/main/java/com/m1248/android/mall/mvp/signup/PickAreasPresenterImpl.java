/*
 * Fetches, for one city, the district ids the shop has already chosen and hands them to the view
 * together with that city id; a failed request only shows a toast.
 */
package com.m1248.android.mall.mvp.signup;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetShopHasSelectedAreasResultResponse;

public class PickAreasPresenterImpl extends MvpBasePresenter<PickAreasView> implements PickAreasPresenter {

    @Override
    public void loadDistricts(final int cityId) {
        if (!isViewAttached()) {
            return;
        }
        final PickAreasView view = getView();
        view.createApiService().getShopSelectedAreas(cityId, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // The city id goes back with the ids, so the view can drop a late answer.
                view.onDistrictsLoaded(cityId, ((GetShopHasSelectedAreasResultResponse) result).getData().getDistrictIds());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // On error the view receives no onDistrictsLoaded call for that city.
                Application.showToast(message);
            }
        });
    }
}
