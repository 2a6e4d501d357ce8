/*
 * Fetches and saves the promotion place setting and keeps the local CommunitySettings flag in step
 * with the server. The flag is set whenever the server returns a setting or accepts a save, and is
 * never cleared here, so a failed save leaves it as it was. Each callback checks that the view is
 * still attached before doing anything; a result arriving after detachment is dropped, and for
 * either call that also means the flag is not set.
 */
package com.m1248.android.mall.mvp.community;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetGeneralizePlaceSettingResultResponse;
import com.m1248.android.mall.api.result.GetGeneralizePlaceSettingResult;
import com.m1248.android.mall.utils.CommunitySettings;
import com.m1248.android.model.address.Address;

import java.util.List;

public class PlaceSettingPresenterImpl extends MvpBasePresenter<PlaceSettingView> implements PlaceSettingPresenter {

    @Override
    public void requestSetting() {
        if (!isViewAttached()) {
            return;
        }
        final PlaceSettingView view = getView();
        view.createApiService().getGeneralizePlaceSetting(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                GetGeneralizePlaceSettingResult setting = ((GetGeneralizePlaceSettingResultResponse) result).getData();
                // A place saved earlier, maybe on another device, counts as set.
                if (setting != null) {
                    CommunitySettings.setPlaceSettingDone();
                }
                // A null setting is passed on unchanged, and showContent follows in both cases.
                view.onLoadSetting(setting);
                view.showContent();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.showError(message, code);
            }
        });
    }

    @Override
    public void saveSetting(Address province, Address city, Address district, List<GetGeneralizePlaceSettingResult.Promotion> promotions) {
        if (!isViewAttached()) {
            return;
        }
        final PlaceSettingView view = getView();
        view.showWaitDialog();
        // Each missing area becomes id 0 and the promotions go as one JSON string; for example, a
        // province with id 11 and no city or district sends 11, 0, 0.
        view.createApiService().saveGeneralizePlaceSetting(province != null ? province.getId() : 0, city != null ? city.getId() : 0,
                district != null ? district.getId() : 0, new Gson().toJson(promotions),
                Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The flag is set before onSaveSuccess, so anything the view runs afterwards
                // already sees the place as set.
                CommunitySettings.setPlaceSettingDone();
                view.onSaveSuccess();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
