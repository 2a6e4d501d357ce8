/*
 * Fetches a shipment's logistics detail and shows it on a LogisticsView, through the methods of
 * RefundListPresenter. Both methods take the view once at the start, show the loading state and
 * enqueue one request with the access token and user id. On success the result goes to
 * showLogistics and the content state is shown. On failure the server message and status code go
 * to showError. Each callback does nothing once the presenter's view is detached.
 */
package com.m1248.android.mall.order;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetLogisticsDetailResultResponse;

public class LogisticsPresenter extends MvpBasePresenter<LogisticsView> implements
    RefundListPresenter {

  /**
   * isSupplyOrder selects the supply-order logistics endpoint over the regular one; orderNo is
   * passed to whichever one is chosen.
   */
  @Override
  public void loadRefunds(boolean isSupplyOrder, String orderNo) {
    final LogisticsView view = getView();
    view.showLoading();
    ApiService api = view.createApiService();
    (isSupplyOrder ? api.getSupplyLogisDetail(orderNo, Application.getAccessToken(),
        Application.getCurrentUserId()) : api.getLogisDetail(orderNo, Application.getAccessToken(),
        Application.getCurrentUserId())).enqueue(new BaseCallbackClient() {
      @Override
      public void onSuccess(ResultClient data) {
        handleResult((GetLogisticsDetailResultResponse) data);
      }

      // The detail is handed over before showContent switches the view out of its loading state.
      public void handleResult(GetLogisticsDetailResultResponse response) {
        if (!isViewAttached()) {
          return;
        }
        view.showLogistics(response.getData());
        view.showContent();
      }

      @Override
      public void onError(int statusCode, String msg) {
        if (!isViewAttached()) {
          return;
        }
        // The status code is passed with the message so the view can tell error kinds apart.
        view.showError(msg, statusCode);
      }
    });

  }

  /**
   * Uses the groupon logistics endpoint, keyed by serialNumber, with the same success and error
   * handling as loadRefunds.
   */
  @Override
  public void filterRefunds(String serialNumber) {
    final LogisticsView view = getView();
    view.showLoading();
    view.createApiService().getGrouponLogisDetail(serialNumber,
        Application.getAccessToken(),
        Application.getCurrentUserId()).enqueue(
        new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((GetLogisticsDetailResultResponse) data);
          }

          public void handleResult(GetLogisticsDetailResultResponse response) {
            if (!isViewAttached()) {
              return;
            }
            view.showLogistics(response.getData());
            view.showContent();
          }

          @Override
          public void onError(int statusCode, String msg) {
            if (!isViewAttached()) {
              return;
            }
            view.showError(msg, statusCode);
          }
        });
  }
}
