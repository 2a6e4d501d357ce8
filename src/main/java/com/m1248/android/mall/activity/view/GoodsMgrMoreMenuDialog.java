/*
 * Shows a two-entry popup menu built on PopupWindow rather than Dialog. The constructor inflates
 * the layout, relabels both entries, and measures the content root to fix the popup's width. It
 * also makes the popup focusable and dismissible from outside. showAnchored places the popup below
 * an anchor view with their right edges aligned. A touch outside the measured area dismisses it,
 * and each entry fires its callback and then dismisses.
 */
package com.m1248.android.mall.activity.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.midatia.common.kit.util.KeyboardUtils;

public class GoodsMgrMoreMenuDialog {
    private MoreMenuCallback callback;
    /**
     * The tv_share view gets the batch label and tv_add gets the group label, set in the
     * constructor.
     */
    @BindView(R.id.tv_share) TextView batch;
    @BindView(R.id.tv_add) TextView group;
    private int popupHeight;
    private int popupWidth;
    private PopupWindow popupWindow;
    private View optRoot;

    public GoodsMgrMoreMenuDialog(Context context, MoreMenuCallback callback) {
        this.callback = callback;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_shop_opt, null);
        ButterKnife.bind(this, v);
        group.setText("分组管理");
        batch.setText("批量管理");
        // UNSPECIFIED specs let the root report its natural size; the popup needs that width
        // before it is shown.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        optRoot = v.findViewById(R.id.opt_root);
        optRoot.measure(widthMeasureSpec, heightMeasureSpec);
        popupWidth = optRoot.getMeasuredWidth();
        popupHeight = optRoot.getMeasuredHeight();
        // Width is fixed to the measured width, while height wraps content.
        popupWindow = new PopupWindow(v, popupWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android versions.
        popupWindow.setBackgroundDrawable(context.getResources()
                .getDrawable(R.color.transparent));
        // ACTION_DOWN coordinates are relative to the popup. A touch outside 0 to popupWidth by 0
        // to popupHeight dismisses the popup and consumes the event; e.g. with popupWidth 300, x =
        // -10 or 300 dismisses. All other events pass through.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Uses the size measured in the constructor, not the current laid-out size.
                    if (!(x >= 0 && x < popupWidth && y >= 0 && y < popupHeight)) {
                        dismissMenu();
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        if (callback != null) {
            callback.onAdd();
        }
        dismissMenu();
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        if (callback != null) {
            callback.onShare();
        }
        dismissMenu();
    }

    public boolean isVisible() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showAnchored(View parent, View anchor) {
        // Returns early while showing, so repeated taps on the anchor do not reposition the popup.
        if (isVisible()) return;
        int[] xy = new int[2];
        anchor.getLocationInWindow(xy);
        // x = anchor left - (popupWidth - anchor width) - 6dp aligns right edges, then shifts
        // left. Example at 3x density: anchor left 900, width 100, popupWidth 300 gives 900 - 200
        // - 18 = 682. The popup's right edge lands at 982, 18 px inside the anchor's. y starts at
        // the anchor bottom minus 8dp, so the popup overlaps the anchor slightly.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY,
                xy[0] - (popupWidth - anchor.getWidth()) - (int) KeyboardUtils.dpToPx(6.0F),
                xy[1] + anchor.getHeight() - (int) KeyboardUtils.dpToPx(8.0F));
    }

    private void dismissMenu() {
        // popupWindow is created in the constructor, so it is never null here.
        popupWindow.dismiss();
    }


    public interface MoreMenuCallback {
        void onAdd();

        void onShare();
    }
}
