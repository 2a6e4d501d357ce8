/*
 * Shows a small popup holding one batch-supply option, placed near an anchor view and sized to the
 * natural measured size of its opt_root content. The constructor inflates the layout, binds the
 * tv_batch click to clickAll, measures the content and configures the window. showNearView
 * positions and shows the popup. A touch interceptor dismisses the popup on a press outside the
 * measured bounds. Clicking the option notifies the listener first and then dismisses the popup.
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

public class CircleBatchSupplyDialog {
    private OnBatchSupplyListener listener;

    private View optRoot;
    private PopupWindow popupWindow;
    /**
     * Natural size of opt_root, measured once in the constructor; the width sizes the popup, and
     * both values bound the outside-touch test.
     */
    private int popupWidth, popupHeight;

    public CircleBatchSupplyDialog(Context context,OnBatchSupplyListener l) {
        this.listener=l;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_pop_circle_batch, null);
        ButterKnife.bind(this,root);
        // An UNSPECIFIED spec with size 0 lets opt_root measure to its full content with no limit,
        // since the inflated view has no parent to measure against.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec
                .UNSPECIFIED);
        optRoot=root.findViewById(R.id.opt_root);
        optRoot.measure(w, h);
        popupWidth=optRoot.getMeasuredWidth();
        popupHeight=optRoot.getMeasuredHeight();
        popupWindow = new PopupWindow(root, popupWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置背景
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // 设置触摸
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Coordinates are relative to the popup content, so a press to the left of it or
                // above it gives negative values; e.g. with popupWidth 300, a press at x = 300 or
                // x = -5 dismisses the popup and consumes the event, while other touches return
                // false and are handled normally.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && (x < 0 || x >= popupWidth || y < 0 || y >= popupHeight)) {
                    // 如果触摸位置在窗口外面则销毁
                    dismissPopup();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
    }

    @OnClick(R.id.tv_batch)
    void clickAll(){
        if (listener!=null){
            listener.onBatchSupply();
        }
        dismissPopup();
    }

    public boolean isVisible(){
        return popupWindow!=null&&popupWindow.isShowing();
    }

    public void showNearView(View root,View anchor){
        // Makes a second call a no-op while the window is already showing.
        if (isVisible()) return;
        int[] viewLocation = new int[2];
        anchor.getLocationInWindow(viewLocation);
        // Aligns the popup with root's right edge, less the dpToPx(8) offset, and puts its top
        // dpToPx(10) above the anchor's bottom; e.g. root width 1080, popupWidth 300 and dpToPx(8)
        // = 24 give x = 756.
        popupWindow.showAtLocation(root, Gravity.NO_GRAVITY, (int) (root.getWidth()-popupWidth-KeyboardUtils.dpToPx(8.0F)), viewLocation[1] + anchor.getHeight() - (int) KeyboardUtils.dpToPx(10.0F));
    }

    private void dismissPopup() {
        popupWindow.dismiss();
    }

    public interface OnBatchSupplyListener{
        void onBatchSupply();
    }
}
