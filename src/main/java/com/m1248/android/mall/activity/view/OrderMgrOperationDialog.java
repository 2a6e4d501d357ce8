/*
 * A popup menu of six order-management choices shown below an anchor view. The constructor
 * inflates the layout, binds the click handlers, measures the content at its natural size and
 * builds a focusable PopupWindow of that width. Each choice notifies the listener, if one is set,
 * and then dismisses the popup. The measured width and height are shared by the outside-touch
 * check and by the horizontal centring in showAt.
 */
package com.m1248.android.mall.activity.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.midatia.common.kit.util.KeyboardUtils;

public class OrderMgrOperationDialog {
  private PopupWindow popupWindow;
  private OperationListener listener;

  /**
   * The natural size of the content root, measured once in the constructor; the popup width and
   * the outside-touch bounds both depend on it.
   */
  private int contentWidth;
  private int contentHeight;
  private View contentView;

  public interface OperationListener {
    void onAll();

    // 批发商品
    void onWholesaleProduct();

    // 批发信息
    void onWholesaleInfo();

    void onProxy();

    void onDistribute();

    void onSupply();
  }

  @OnClick(R.id.tv_all)
  void clickAll() {
    if (listener != null) {
      listener.onAll();
    }
    dismissPopup();
  }

  @OnClick(R.id.tv_wholesale_product)
  void clickWholesaleProduct() {
    if (listener != null) {
      listener.onWholesaleProduct();
    }
    dismissPopup();
  }

  @OnClick(R.id.tv_wholesale_info)
  void clickWholesaleInfo() {
    if (listener != null) {
      listener.onWholesaleInfo();
    }
    dismissPopup();
  }

  @OnClick(R.id.tv_proxy)
  void clickProxy() {
    if (listener != null) {
      listener.onProxy();
    }
    dismissPopup();
  }

  @OnClick(R.id.tv_distribute)
  void clickDistribute() {
    if (listener != null) {
      listener.onDistribute();
    }
    dismissPopup();
  }

  @OnClick(R.id.tv_supply)
  void clickSupply() {
    if (listener != null) {
      listener.onSupply();
    }
    dismissPopup();
  }

  public OrderMgrOperationDialog(Context context, OperationListener listener) {
    this.listener = listener;

    LayoutInflater layoutInflater = LayoutInflater.from(context);
    View rootView = layoutInflater.inflate(R.layout.dialog_order_mgr_opt, null);
    ButterKnife.bind(this, rootView);

    // An UNSPECIFIED spec with size 0 lets the content report the size it wants with no limit.
    int w = View.MeasureSpec.makeMeasureSpec(0,
        View.MeasureSpec.UNSPECIFIED);
    int h = View.MeasureSpec.makeMeasureSpec(0,
        View.MeasureSpec.UNSPECIFIED);

    contentView = rootView.findViewById(R.id.opt_root);
    contentView.measure(w, h);
    contentWidth = contentView.getMeasuredWidth();
    contentHeight = contentView.getMeasuredHeight();

    // The height is left to wrap the content, while the width is pinned to the measured width.
    popupWindow = new PopupWindow(rootView, contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    popupWindow.setFocusable(true);// 取得焦点
    //点击PopupWindow之外时关闭它
    popupWindow.setTouchable(true);
    popupWindow.setOutsideTouchable(true);
    // 设置允许在外点击消失
    popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
    //点击PopupWindow之外时关闭它，点击PopupWindow之内的地方不关闭
    popupWindow.setTouchInterceptor(new View.OnTouchListener() {
      // Coordinates are relative to the popup. A press outside the measured box, for example x 310
      // when contentWidth is 300, dismisses the popup and is consumed, while presses inside fall
      // through to the menu items.
      public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          if (x < 0 || x >= contentWidth || y < 0 || y >= contentHeight) {
            dismissPopup();
            return true;
          }
        }
        return false;
      }
    });
    popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
  }

  public boolean isVisible() {
    return popupWindow != null && popupWindow.isShowing();
  }

  /**
   * Does nothing while the popup is already showing. Otherwise the popup is centred on the anchor:
   * with the anchor at x 100, 80 wide, and content 200 wide, xOff is 100 - 60 = 40. It is then
   * shifted 9 dp left and placed 10 dp above the anchor's bottom edge, in window coordinates.
   */
  public void showAt(View root, View anchor) {
    if (isVisible()) {
      return;
    }
    int[] location = new int[2];
    anchor.getLocationInWindow(location);
    int xOff;
    if (anchor.getWidth() < contentWidth) {
      xOff = location[0] - (contentWidth - anchor.getWidth()) / 2;
    } else {
      xOff = location[0] + (anchor.getWidth() - contentWidth) / 2;
    }
    int offsetX = (int)KeyboardUtils.dpToPx(9.0F);
    int offsetY = (int)KeyboardUtils.dpToPx(10.0F);
    popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, xOff - offsetX, location[1] + anchor.getHeight() - offsetY);
  }

  private void dismissPopup() {
    popupWindow.dismiss();
  }
}
