/*
 * Drives the community shop settings screen. Each method checks for an attached view, builds one
 * request (several for checkMarkers) with the current access token and user id, and reports back
 * through CommunityShopSettingsView. The methods share no state and can be called in any order.
 * Each callback repeats the attach check because the reply can arrive after the screen is gone.
 * Failures are handled per call: shop info through showError, config load and save through a
 * toast, logo upload and shop update through onUploadFailure, and marker checks through
 * onCheckMarkerFailure.
 */
package com.m1248.android.mall.presenter.community;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.GetCommunityShopConfigResult;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetCheckMarkerResultResponse;
import com.m1248.android.mall.api.response.GetCommunityShopConfigResultResponse;
import com.m1248.android.mall.api.response.GetShopSettingsResultResponse;
import com.m1248.android.mall.api.response.UploadImageResultClientResponse;
import com.m1248.android.mall.model.community.BaseOption;
import com.m1248.android.model.shop.ShopObjAddr;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommunityShopSettingsPresenterImpl extends MvpBasePresenter<CommunityShopSettingsView> implements CommunityShopSettingsPresenter {

    @Override
    public void requestShopInfo() {
        if (!isViewAttached()) {
            return;
        }
        final CommunityShopSettingsView view = getView();
        view.createApiService().getShopSettingsInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the shop part of the settings response is passed on, and showContent
                // follows so the screen is revealed once it has been filled.
                view.onLoadShopSuccess(((GetShopSettingsResultResponse) result).getData().getShop());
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
    public void requestShopConfig() {
        if (!isViewAttached()) {
            return;
        }
        final CommunityShopSettingsView view = getView();
        view.createApiService().getCommunityShopConfig(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // Unlike requestShopInfo, success here does not call showContent and failure does
                // not call showError, so this load never switches the screen state.
                view.onLoadConfigSuccess(((GetCommunityShopConfigResultResponse) result).getData());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                Application.showToast(message);
            }
        });
    }

    @Override
    public void saveShopConfig(GetCommunityShopConfigResult configResult) {
        if (!isViewAttached()) {
            return;
        }
        final CommunityShopSettingsView view = getView();
        // The wait dialog is hidden in both callbacks, but only while the view is still attached.
        view.showWaitDialog();
        // Only the config part of the result is serialized and sent, not the wrapper around it.
        view.createApiService().saveCommunityShopConfig(new Gson().toJson(configResult.getConfig()), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onSaveConfigSuccess();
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

    @Override
    public void uploadLogo(File file) {
        if (!isViewAttached()) {
            return;
        }
        final CommunityShopSettingsView view = getView();
        // Same upload call as the other image screens: the fixed target "50", token and user id as
        // plain-text parts.
        view.createApiService().commonUploadImage(RequestBody.create(MediaType.parse("image/*"), file),
                RequestBody.create(MediaType.parse("text/plain"), "50"),
                RequestBody.create(MediaType.parse("text/plain"), Application.getAccessToken()),
                RequestBody.create(MediaType.parse("text/plain"), Application.getCurrentUserId() + "")).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the uploaded image's URL is handed back. This call itself does not change
                // the shop; updateShop is what sends a logo value.
                view.onUploadLogoSuccess(((UploadImageResultClientResponse) result).getData().getUrl());
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // The error code is passed on along with the message, unlike the toast paths.
                view.onUploadFailure(code, message);
            }
        });
    }

    @Override
    public void updateShop(ShopObjAddr shop) {
        if (!isViewAttached()) {
            return;
        }
        final CommunityShopSettingsView view = getView();
        // Only logo, name and description are sent; null fields are left out, so the server keeps
        // the contact and communication it has.
        view.createApiService().saveShopInfo(shop.getLogo(), shop.getName(), shop.getDescription(), null, null, null, null, null, null,
                Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                // Success carries no data, so the view gets only the signal.
                view.onUpdateShopSuccess();
            }

            @Override
            public void onError(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                // This shares onUploadFailure with the logo upload, so the view cannot tell from
                // the callback which of the two failed.
                view.onUploadFailure(code, message);
            }
        });
    }

    @Override
    public void checkMarkers(List<BaseOption.Marker> markers) {
        if (!isViewAttached()) {
            return;
        }
        final CommunityShopSettingsView view = getView();
        // One request is sent per marker, all at once, and the replies may come back in any order.
        // An empty list sends nothing and gives no callback.
        for (final BaseOption.Marker marker : markers) {
            // A new Gson is built for each marker, and each marker is sent as its own JSON object.
            view.createApiService().checkMarker(new Gson().toJson(marker), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
                @Override
                public void onSuccess(ResultClient result) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // The captured marker is paired with the nearby markers from its own reply, so
                    // out-of-order replies still match up.
                    view.onCheckMarkerSuccess(marker, ((GetCheckMarkerResultResponse) result).getData().getMarkers());
                }

                @Override
                public void onError(int code, String message) {
                    if (!isViewAttached()) {
                        return;
                    }
                    // The failure callback names no marker. With three markers and one failing,
                    // the view gets two successes and one bare failure.
                    view.onCheckMarkerFailure();
                }
            });
        }
    }
}
