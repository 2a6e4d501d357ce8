/*
 * Handles the two per-product actions of a circle product list: removing a product and stopping
 * its supply; paging is inherited. Both send the product's id with the type and the current token
 * and user id, and show a wait dialog during the call. On success they hand the same product
 * object back, so the view knows which item changed. Failures close the dialog and show the server
 * message as a toast.
 */
package com.m1248.android.mall.mvp.circle;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.CommunityProduct;

/**
 * List loading comes from BaseListPresenterImpl.
 */
public class CircleProductListPresenterImpl extends BaseListPresenterImpl<GetBaseListPageResultV2<CommunityProduct>, GetBaseListResultClientResponse<GetBaseListPageResultV2<CommunityProduct>>, CircleProductListView> implements CircleProductListPresenter {

    @Override
    public void removeProduct(int type, final CommunityProduct product) {
        if (!isViewAttached()) {
            return;
        }
        final CircleProductListView view = getView();
        view.showWaitDialog();
        // type is forwarded as given with no range check, so whatever value the caller passes
        // reaches the server unchanged.
        view.createApiService().removeCircleProduct(type, product.getId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                // Attachment is checked again because the view may have gone while the request
                // ran; if it has, the dialog is not hidden and onProductRemoved is skipped.
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onProductRemoved(product);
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
    public void stopSupply(int type, final CommunityProduct product) {
        if (!isViewAttached()) {
            return;
        }
        final CircleProductListView view = getView();
        view.showWaitDialog();
        // Same flow as removeProduct, but it calls the stop-supply endpoint and reports through
        // onSupplyStopped.
        view.createApiService().stopCircleSupply(type, product.getId(), Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient result) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                view.onSupplyStopped(product);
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
