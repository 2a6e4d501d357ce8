/*
 * Shows a small popup menu with add and share actions just below an anchor view, with its right
 * edge lined up near the anchor's right edge. The constructor inflates the layout, binds the two
 * click methods and measures the root once. That fixes popupWidth and popupHeight, which size the
 * window and also bound the outside-touch check. Each action calls the listener, if one is set,
 * and then dismisses the popup. show does nothing while the popup is already visible.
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

public class ShopOperationDialog {

    private PopupWindow popupWindow;

    private View rootView;
    private int popupWidth, popupHeight;

    private ShopOperationListener listener;

    public ShopOperationDialog(Context context, ShopOperationListener listener) {
        this.listener = listener;
        View optView
                = LayoutInflater.from(context).inflate(R.layout.dialog_shop_opt, null);
        ButterKnife.bind(this, optView);
        // A zero size with UNSPECIFIED mode lets the root measure itself at its natural content
        // size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rootView = optView.findViewById(R.id.opt_root);
        rootView.measure(w, h);
        popupWidth = rootView.getMeasuredWidth();
        popupHeight = rootView.getMeasuredHeight();
        // The window takes the measured width but wraps its height. popupHeight is used only for
        // the touch test.
        popupWindow = new PopupWindow(optView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // a touch outside the popup closes it
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int x = (int) event.getX();
                final int y = (int) event.getY();

                // Touch coordinates are relative to the popup. Example: with popupWidth 300, a
                // press at x = -4 or at x = 300 falls outside, so the popup closes and the event
                // is consumed. Moves and releases are passed on.
                if ((event.getAction() == MotionEvent.ACTION_DOWN)
                        && ((x < 0) || (x >= popupWidth)
                        || (y < 0) || (y >= popupHeight))) {
                    dismissPopup();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        if (listener != null) {
            listener.onAdd();
        }
        dismissPopup();
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        if (listener != null) {
            listener.onShare();
        }
        dismissPopup();
    }

    public boolean isVisible() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(View parentView, View anchor) {
        if (isVisible()) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The x position starts at the anchor's left edge and subtracts the width difference to
        // line up the right edges, then shifts a further 9dp left. Example: anchor at x=900 with
        // width 60 and popupWidth 300 gives 660 before the dp shift. The y position is just below
        // the anchor.
        popupWindow.showAtLocation(parentView,
                Gravity.NO_GRAVITY,
                location[0] - (popupWidth - anchor.getWidth()) - (int) KeyboardUtils.dpToPx(9.0F),
                location[1] + anchor.getHeight());
    }

    private void dismissPopup() {
        popupWindow.dismiss();
    }

    /**
     * Callbacks for the two menu actions. The popup closes after either one.
     */
    public interface ShopOperationListener {
        void onAdd();

        void onShare();
    }
}
