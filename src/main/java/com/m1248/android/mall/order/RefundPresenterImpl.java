/*
 * Handles the seller's side of a single refund: loading it, then agreeing to it or rejecting it.
 * setRefundNumber must be called first, because every request sends the stored refund number. A
 * successful load also stores the order's serial number for getSerialNumber and hands the result
 * to showRefundStatus, which picks the type label and the panels to show from the refund's type
 * and status codes. Agree and reject share one pattern: wait dialog, request, hidden dialog, then
 * a success callback or a toast of the server's error text.
 */
package com.m1248.android.mall.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetSellerRefundInfoResultResponse;
import com.m1248.android.mall.api.result.GetSellerRefundInfoResult;
import com.m1248.android.model.order.RefundV2;

public class RefundPresenterImpl extends MvpBasePresenter<RefundView>
        implements RefundPresenter {
    /**
     * Set through setRefundNumber and sent with every request; it is null until then.
     */
    private String refundNumber;
    /**
     * Order serial number from the last successful loadRefundInfo; getSerialNumber returns null
     * before that.
     */
    private String serialNumber;

    @Override
    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
    }

    @Override
    public void loadRefundInfo() {
        if (!isViewAttached()) return;
        final RefundView view = getView();
        view.createApiService().getSellerRefundInfo(refundNumber, Application.getAccessToken(),
                Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient r) {
                handleResponse((GetSellerRefundInfoResultResponse) r);
            }

            public void handleResponse(GetSellerRefundInfoResultResponse r) {
                if (!isViewAttached()) return;
                // Stored before the view is updated, so getSerialNumber already returns it while
                // the view's callbacks run.
                serialNumber = r.getData().getOrder().getSerialNumber();
                showRefundStatus(r.getData());
                view.showContent();
            }

            @Override
            public void onError(int code, String e) {
                if (!isViewAttached()) return;
                view.showError(e, code);
            }
        });
    }

    @Override
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Sends the refund number with a true flag, null in the third argument and content in the
     * fourth; rejectRefund mirrors this with false and those two arguments swapped.
     */
    @Override
    public void agreeRefund(String content) {
        if (!isViewAttached()) return;
        final RefundView view = getView();
        view.showWaitDialog();
        view.createApiService().handleRefund(refundNumber, true, null, content,
                Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((EmptyResultClientResponse) r);
                    }

                    public void handleResponse(EmptyResultClientResponse r) {
                        if (!isViewAttached()) return;
                        view.hideWaitDialog();
                        view.onAgreeSuccess();
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                        view.hideWaitDialog();
                        Application.showToast(e);
                    }
                });
    }

    @Override
    public void rejectRefund(String content) {
        if (!isViewAttached()) return;
        final RefundView view = getView();
        view.showWaitDialog();
        // Same request as agreeRefund, but with false and with content in the third argument
        // instead of the fourth.
        view.createApiService().handleRefund(refundNumber, false, content, null,
                Application.getAccessToken(), Application.getCurrentUserId())
                .enqueue(new BaseCallbackClient() {
                    @Override
                    public void onSuccess(ResultClient r) {
                        handleResponse((EmptyResultClientResponse) r);
                    }

                    public void handleResponse(EmptyResultClientResponse r) {
                        if (!isViewAttached()) return;
                        view.hideWaitDialog();
                        view.onRejectSuccess();
                    }

                    @Override
                    public void onError(int code, String e) {
                        if (!isViewAttached()) return;
                        view.hideWaitDialog();
                        Application.showToast(e);
                    }
                });
    }

    /**
     * Called only from the load callback after its attachment check, so getView returns the
     * attached view here. Refund types other than 10 or 20 leave the type label unset.
     */
    private void showRefundStatus(GetSellerRefundInfoResult r) {
        final RefundView view = getView();
        RefundV2 refund = r.getRefund();
        // type 10: refund only, type 20: refund with goods return
        if (refund.getType() == 10) {
            view.showRefundType("仅退款");
        } else if (refund.getType() == 20) {
            view.showRefundType("退款退货");
        }
        // Status 10 shows only the actions; 20 and 30 each show the detail and then the actions;
        // 40 shows the completed state. Any other status updates nothing beyond the type label.
        // For example, status 30 calls showRefundDetail and then showRefundActions.
        switch (refund.getStatus()) {
            case 10:
                view.showRefundActions(r);
                break;
            case 30:
                view.showRefundDetail(r);
                view.showRefundActions(r);
                break;
            case 40:
                view.showRefundCompleted();
                break;
            case 20:
                view.showRefundDetail(r);
                view.showRefundActions(r);
                break;
            default:
                break;
        }
    }
}
