/*
 * Requests a freshly generated invite code for the current shop and user, stores it on the
 * application-wide shop and hands it to the view. The request runs asynchronously through the API
 * service that the view supplies. A wait dialog is shown before the call and is dismissed in both
 * the success and error callbacks, but only if the view is still attached when the reply arrives.
 */
package com.m1248.android.mall.invitecode;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GenerateInviteCodeResultResponse;
import com.m1248.android.model.shop.Shop;

public class InviteCodePresenterImpl extends MvpBasePresenter<InviteCodeView>
        implements InviteCodePresenter {
    @Override
    public void generateInviteCode() {
        if (!isViewAttached()) {
            return;
        }
        // The view is captured once so the callbacks can reuse it, yet each callback re-checks
        // attachment because the reply can arrive after the view detaches.
        final InviteCodeView view = getView();
        ApiService apiService = view.createApiService();
        view.showWaitDialog();
        apiService.getGenCode(Application.getShop().getId(),Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {


            @Override
            public void onSuccess(ResultClient response) {
                handleInviteCode((GenerateInviteCodeResultResponse) response);
            }

            public void handleInviteCode(GenerateInviteCodeResultResponse response) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                // The code is written into the shared shop object and stored back, so later
                // readers of Application.getShop() see the new code.
                Shop shop = Application.getShop();
                shop.setInviteCode(response.getData().getInviteCode());
                Application.setShop(shop);
                view.showInviteCode(response.getData().getInviteCode());
            }


            @Override
            public void onError(int status, String message) {
                if (!isViewAttached()) {
                    return;
                }
                view.hideWaitDialog();
                Application.showToast(message);
            }
        });
    }
}
