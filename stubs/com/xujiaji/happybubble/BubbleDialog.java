// Stand-in for HappyBubble's BubbleDialog (not served), with the builder members the app calls:
// addContentView, setBubbleLayout, setOffsetY, setTransParentBackground, setClickedView, calBar. A frameless
// dialog that shows the content inside the bubble just below the clicked view, the arrow pointing at the
// view's centre.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    private View content;
    private BubbleLayout bubbleLayout;
    private View clickedView;
    private int offsetY;
    private boolean transparentBackground;
    private boolean calBar;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    private <T extends BubbleDialog> T self() {
        return (T) this;
    }

    public <T extends BubbleDialog> T addContentView(View view) {
        content = view;
        return self();
    }

    public <T extends BubbleDialog> T setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return self();
    }

    public <T extends BubbleDialog> T setOffsetY(int offset) {
        offsetY = offset;
        return self();
    }

    public <T extends BubbleDialog> T setTransParentBackground() {
        transparentBackground = true;
        return self();
    }

    public <T extends BubbleDialog> T setClickedView(View view) {
        clickedView = view;
        return self();
    }

    /** When calculate is true, the status bar height is taken off the position. */
    public <T extends BubbleDialog> T calBar(boolean calculate) {
        calBar = calculate;
        return self();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        bubbleLayout.addView(content);
        setContentView(bubbleLayout);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (transparentBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (clickedView != null) {
            int[] location = new int[2];
            clickedView.getLocationOnScreen(location);
            // The bubble always goes below the clicked view, even when there is no room there;
            // HappyBubble's dialog can also be placed above or beside the view.
            int y = location[1] + clickedView.getHeight() + offsetY;
            if (calBar) {
                int id = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
                y -= id > 0 ? getContext().getResources().getDimensionPixelSize(id) : 0;
            }
            bubbleLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
            int centerX = location[0] + clickedView.getWidth() / 2;
            int x = Math.max(0, Math.min(screenWidth - bubbleLayout.getMeasuredWidth(), centerX - bubbleLayout.getMeasuredWidth() / 2));
            bubbleLayout.setArrowX(centerX - x);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
