/*
 * Drives the order detail screen, fetching one order and closing, deleting or confirming delivery
 * of it through the API. Each call takes the view once at the start, uses it to build the API
 * service and show progress, and keeps that reference for its callbacks. A callback drops its
 * result when that view is null or reports itself unavailable. The three actions share one shape:
 * a wait dialog before the request, a view notification followed by hiding the dialog on success,
 * and a toast of the server message on failure that appears even when the view is gone.
 */
package com.m1248.android.mall.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetOrderDetailResultResponse;

public class OrderDetailPresenterImpl extends MvpBasePresenter<OrderDetailView> implements
    OrderDetailPresenter {

  /**
   * isSupplyOrder picks the supply-order endpoint over the regular one. Without the loading state,
   * the current screen stays as it is until showOrder and showContent replace it.
   */
  @Override
  public void loadOrder(boolean showLoadingView, boolean isSupplyOrder, String serialNumber) {
    final OrderDetailView view = getView();
    ApiService api = view.createApiService();
    if (showLoadingView) {
      view.showLoading();
    }
    (isSupplyOrder ? api.getSupplyOrderDetail(serialNumber, Application.getAccessToken(),
        Application.getCurrentUserId())
        : api.getOrderDetail(serialNumber, Application.getAccessToken(), Application.getCurrentUserId()))
        .enqueue(new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((GetOrderDetailResultResponse) data);
          }

          public void handleResult(GetOrderDetailResultResponse response) {
            // Availability is checked on the view captured at call time, not through
            // isViewAttached.
            if (view == null || !view.isAvailable()) {
              return;
            }
            view.showOrder(response.getData());
            view.showContent();
          }

          @Override
          public void onError(int statusCode, String msg) {
            if (view == null || !view.isAvailable()) {
              return;
            }
            view.showError(msg, statusCode);
          }
        }
    );
  }

  @Override
  public void closeOrder(String serialNumber, int reason, boolean giveRecognizance) {
    final OrderDetailView view = getView();
    ApiService api = view.createApiService();
    // Both callbacks end with hideWaitDialog() on a still available view, so the dialog closes
    // whether the request succeeds or fails.
    view.showWaitDialog();
    api.closeOrder(serialNumber, reason, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(
        new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((EmptyResultClientResponse) data);
          }

          public void handleResult(EmptyResultClientResponse response) {
            if (view == null || !view.isAvailable()) {
              return;
            }
            // The view is told the order closed before the dialog is hidden.
            view.onOrderClosed();
            view.hideWaitDialog();
          }

          @Override
          public void onError(int statusCode, String msg) {
            // The toast is shown before the availability check, so it appears even after the
            // screen has gone.
            Application.showToast(msg);
            if (view == null || !view.isAvailable()) {
              return;
            }
            view.hideWaitDialog();
          }
        }
    );
  }

  @Override
  public void deleteOrder(String serialNumber) {
    final OrderDetailView view = getView();
    ApiService api = view.createApiService();
    // The success and error callbacks below both hide this dialog, but only while the view is
    // available.
    view.showWaitDialog();
    api.deleteOrder(serialNumber, Application.getAccessToken(), Application.getCurrentUserId()).enqueue(
        new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((EmptyResultClientResponse) data);
          }

          public void handleResult(EmptyResultClientResponse response) {
            if (view == null || !view.isAvailable()) {
              return;
            }
            view.onOrderDeleted();
            view.hideWaitDialog();
          }

          @Override
          public void onError(int statusCode, String msg) {
            // As in closeOrder, the toast does not depend on the view still being available.
            Application.showToast(msg);
            if (view == null || !view.isAvailable()) {
              return;
            }
            view.hideWaitDialog();
          }
        }
    );
  }

  @Override
  public void confirmDelivery(String serialNumber, String yinquChoujiangCode) {
    final OrderDetailView view = getView();
    ApiService api = view.createApiService();
    view.showWaitDialog();
    // yinquChoujiangCode is passed to the API alongside the serial number.
    api.confirmDelivery(serialNumber, yinquChoujiangCode, Application.getAccessToken(),
        Application.getCurrentUserId()).enqueue(
        new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((EmptyResultClientResponse) data);
          }

          public void handleResult(EmptyResultClientResponse response) {
            if (view == null || !view.isAvailable()) {
              return;
            }
            view.onDeliveryConfirmed();
            view.hideWaitDialog();
          }

          @Override
          public void onError(int statusCode, String msg) {
            Application.showToast(msg);
            if (view == null || !view.isAvailable()) {
              return;
            }
            view.hideWaitDialog();
          }
        }
    );
  }
}
