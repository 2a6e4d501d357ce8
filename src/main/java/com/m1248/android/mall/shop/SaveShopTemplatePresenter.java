/*
 * Saves an edited shop template through the saveShopTemplate API call and passes the template from
 * the server's reply to the view. The call is asynchronous, and a wait dialog is shown while it
 * runs. Only the reply's current template and the caller's showTemplateView flag reach the view.
 */
package com.m1248.android.mall.shop;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.SaveTemplateResultResponse;
import com.m1248.android.model.shop.ShopTemplate;

public class SaveShopTemplatePresenter extends MvpBasePresenter<SaveShopTemplateView> implements TemplatePresenter{
    @Override
    public void applyTemplate(ShopTemplate template, String backgroundImage, final boolean showTemplateView) {
        if(!isViewAttached()){
            return;
        }
        final SaveShopTemplateView view=getView();
        ApiService apiService=view.createApiService();
        view.showWaitDialog();
        // An empty or null backgroundImage falls back to the template's own bgTop, so passing ""
        // sends getBgTop(). The components are sent as one Gson JSON string.
        apiService.saveShopTemplate(template.getTemplateCode(), TextUtils.isEmpty(backgroundImage)?template.getBgTop():backgroundImage,template.getProductListStyle(),new Gson().toJson(template.getComponents()),Application.getAccessToken(),Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient t) {
                handleResponse((SaveTemplateResultResponse)t);
            }

            public void handleResponse(SaveTemplateResultResponse t) {
                // The check runs when the reply arrives because the view may have detached in the
                // meantime. A detached view is not touched, including its dialog.
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                // showTemplateView is passed back exactly as the caller gave it.
                view.showSavedTemplate(t.getData().getCurrentTemplate(),showTemplateView);
            }

            @Override
            public void onError(int code,String errorMsg) {
                if(!isViewAttached()){
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(errorMsg);
            }
        });
    }
}
