/*
 * Adds three per-order actions (delete, close, confirm delivery) to BaseListPresenterImpl, typed
 * for pages of Order. Each action takes the view once, shows a wait dialog, and sends the order's
 * serial number with the access token and user id. On success it hands the same object it was
 * given back to the view so that entry can be updated. A failure shows the server message as a
 * toast even after the view detaches. The dialog is hidden only while the presenter's view is
 * still attached.
 */
package com.m1248.android.mall.order;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.EmptyResultClientResponse;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.list.BaseListPresenterImpl;
import com.m1248.android.model.order.Order;
import com.m1248.android.model.order.OrderGoods;

public class OrderListPresenterImpl
    extends
    BaseListPresenterImpl<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, OrderListView2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>>
    implements
    OrderListPresenter2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>, OrderListView2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>>> {

  @Override
  public void deleteOrder2(final OrderGoods order) {
    final OrderListView2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> view = getView();
    view.showWaitDialog();
    view.createApiService(ApiService.class).deleteOrder(order.getOrder().getSerialNumber(),
        Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
      @Override
      public void onSuccess(ResultClient data) {
        handleResult((EmptyResultClientResponse) data);
      }

      public void handleResult(EmptyResultClientResponse response) {
        // Attachment is checked on the presenter, while the update goes to the view captured when
        // the call began.
        if (!isViewAttached()) {
          return;
        }
        view.onOrderDeleted(order);
        view.hideWaitDialog();
      }

      @Override
      public void onError(int statusCode, String msg) {
        // The toast comes before the attachment check, so it appears even when the list is gone.
        Application.showToast(msg);
        if (!isViewAttached()) {
          return;
        }
        view.hideWaitDialog();
      }
    });
  }

  @Override
  public void closeOrder(final OrderGoods order, int reason, boolean giveBaozhengjin) {
    final OrderListView2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> view = getView();
    ApiService api = view.createApiService(ApiService.class);
    view.showWaitDialog();
    api.closeOrder(order.getOrder().getSerialNumber(), reason, Application.getAccessToken(),
        Application.getCurrentUserId()).enqueue(
        new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((EmptyResultClientResponse) data);
          }

          public void handleResult(EmptyResultClientResponse response) {
            if (!isViewAttached()) {
              return;
            }
            // The view is notified before the dialog is hidden, as in the other two actions.
            view.onOrderClosed(order);
            view.hideWaitDialog();
          }

          @Override
          public void onError(int statusCode, String msg) {
            Application.showToast(msg);
            if (!isViewAttached()) {
              return;
            }
            view.hideWaitDialog();
          }
        }
    );
  }

  @Override
  public void confirmDelivery2(final Order myOrder, String yinquChoujiangCode) {
    final OrderListView2<GetBaseListPageResultV2<Order>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Order>>> view = getView();
    view.showWaitDialog();
    view.createApiService(ApiService.class).confirmDelivery(myOrder.getSerialNumber(),
        yinquChoujiangCode, Application.getAccessToken(),
        Application.getCurrentUserId()).enqueue(
        new BaseCallbackClient() {
          @Override
          public void onSuccess(ResultClient data) {
            handleResult((EmptyResultClientResponse) data);
          }

          public void handleResult(EmptyResultClientResponse response) {
            if (!isViewAttached()) {
              return;
            }
            view.onDeliveryConfirmed(myOrder);
            view.hideWaitDialog();
          }

          @Override
          public void onError(int statusCode, String msg) {
            // The toast is shown whether or not the view is still attached, and then the dialog is
            // hidden only when it is.
            Application.showToast(msg);
            if (!isViewAttached()) {
              return;
            }
            view.hideWaitDialog();
          }
        }
    );
  }
}
