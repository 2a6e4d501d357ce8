/*
 * Fetches the shop industry list for the area template form and keeps it alongside two flags, so
 * the view can read the list, whether a request is running and whether the last one failed, at any
 * time. requestIndustries sets the flags before the call, and the callback clears or sets them.
 * Only a success pushes the list to the view through showIndustries; a failure is left for the
 * view to find by polling isIndustriesLoadFailed.
 */
package com.m1248.android.mall.presenter.template;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetIndustryListResultResponse;
import com.m1248.android.mall.model.Industry;

import java.util.List;

/**
 * Keeps the industry list and its load state, so the form can tell loading from failed.
 */
public class AreaTemplatePresenterImpl extends MvpBasePresenter<AreaTemplateView> implements AreaTemplatePresenter {
    private List<Industry> industries;
    private boolean loading;
    private boolean loadFailed;

    @Override
    public void requestIndustries() {
        if (!isViewAttached()) {
            return;
        }
        final AreaTemplateView view = getView();
        loading = true;
        loadFailed = false;
        view.createApiService().getIndustryList(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                loading = false;
                // Stored before the attach check, so the list survives a detached view and can
                // still be read later through getIndustries.
                industries = ((GetIndustryListResultResponse) result).getData().getShopIndustrys();
                if (!isViewAttached()) {
                    return;
                }
                view.showIndustries(industries);
            }

            @Override
            public void onError(int code, String message) {
                // The view gets no call here; it learns of the failure only by reading
                // isIndustriesLoadFailed.
                loading = false;
                loadFailed = true;
            }
        });
    }

    @Override
    public boolean isIndustriesLoading() {
        return loading;
    }

    @Override
    public boolean isIndustriesLoadFailed() {
        return loadFailed;
    }

    @Override
    public List<Industry> getIndustries() {
        return industries;
    }
}
