/*
 * Shows a popup menu for the web screen with add and share actions, placed just below an anchor
 * view and right-aligned near it. The constructor inflates the layout, binds the two click methods
 * and measures the root once. popupWidth and popupHeight then size the window and bound the
 * outside-touch check. Each action calls the listener if present and then dismisses. show is
 * ignored while the popup is already visible.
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

public class WebOperationDialog {

    private PopupWindow popupWindow;

    private View rootView;
    private int popupWidth, popupHeight;

    private WebOperationListener listener;

    public WebOperationDialog(Context context, WebOperationListener listener) {
        this.listener = listener;
        View optView
                = LayoutInflater.from(context).inflate(R.layout.dialog_web_opt, null);
        ButterKnife.bind(this, optView);
        // A zero size with UNSPECIFIED mode lets the root report its natural content size.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        rootView = optView.findViewById(R.id.opt_root);
        rootView.measure(w, h);
        popupWidth = rootView.getMeasuredWidth();
        popupHeight = rootView.getMeasuredHeight();
        // Only the width is fixed to the measured value. The height wraps its content.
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

                // Coordinates are relative to the popup. Example: with popupHeight 200, a press at
                // y = 200 or below 0 counts as outside, so the popup closes and the touch is
                // consumed.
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

    /**
     * Notifies the listener's onAdd, if set, then closes the popup.
     */
    @OnClick(2131297535)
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
        // x lines up the popup's right edge with the anchor's right edge and then moves 9dp
        // further left. Example: an anchor at x=500 with width 40 and popupWidth 240 gives 300
        // before the shift. y places the popup just under the anchor.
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
    public interface WebOperationListener {
        void onAdd();

        void onShare();
    }
}
