/*
 * Builds a popup menu of product actions for one CommunityProduct. It picks which entries to show
 * from the product's status, audit status, the sort mode and the tab flag, then sizes the window
 * by measuring that content. show places the menu left of an anchor view, centred on it
 * vertically, and dismissWithAnimation shrinks the root's width to zero before closing the window.
 * The showing and dismissing flags are shared by show, isVisible and dismissWithAnimation, and
 * they block a second show or dismiss while an animation runs. Each entry calls the matching
 * OptionListener method and then starts the dismiss.
 */
package com.m1248.android.mall.activity.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.m1248.android.mall.R;
import com.m1248.android.mall.widget.AnimatorEndListener;
import com.m1248.android.model.CommunityProduct;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplyGoodsMgrOptDialog {
    /**
     * Callbacks fired by the menu entries; each runs before the dismiss animation starts, and with
     * a null listener an entry only closes the menu.
     */
    public interface OptionListener {
        void onStopSupply();

        void onBatch();

        void onDistribute();

        void onSync();

        void onEdit();

        void onDelete();

        // The list's own row actions, which this menu never calls, default to doing nothing.
        default void onShelve() {}

        default void onUnshelve() {}

        default void onTop() {}

        default void onPromote() {}

    }

    private final String TAG = "PopGoods";
    /**
     * True from the start of show until its 300 ms animation ends; while it is set,
     * dismissWithAnimation does nothing.
     */
    private boolean showing;
    /**
     * True from the start of the shrink animation until popupWindow.dismiss runs, about 500 ms
     * later.
     */
    private boolean dismissing;
    View rootView;
    /**
     * Measured once in the constructor, after entry visibility is decided, and used for placement,
     * the outside-touch test and the width restored by show.
     */
    private final int popupWidth;
    private final int popupHeight;
    private PopupWindow popupWindow;
    private List<View> views = new ArrayList<>();
    @BindView(R.id.tv_sync)
    TextView mTvSync;
    @BindView(R.id.tv_edit)
    TextView mTvOptEdit;
    @BindView(R.id.tv_delete)
    TextView mTvOptDelete;
    @BindView(R.id.tv_stop_supply)
    TextView mTvOptStopSupply;
    @BindView(R.id.tv_batch)
    TextView mTvOptBatch;
    @BindView(R.id.tv_distribute)
    TextView mTvOptDistribute;

    private OptionListener listener;
    private CommunityProduct product;

    /**
     * Apart from sync, which is first set GONE, entries are only ever turned on, and any entry
     * left untouched keeps the visibility from the layout. Batch appears only when sortMode is 0
     * and the product is not wholesale; distribute appears only when sortMode is 1 and it is not a
     * community product. So at most one of the two is shown, and any other sortMode shows neither.
     */
    public SupplyGoodsMgrOptDialog(Context mContext, int sortMode, boolean isTab, CommunityProduct item, OptionListener listener) {
        this.listener = listener;
        this.product = item;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_supply_goods_mgr_opt, null);
        rootView = view.findViewById(R.id.opt_root);
        ButterKnife.bind(this, view);
        // Status 99 shows edit and delete and never sync, whatever the audit status.
        if (item.getStatus() == 99) {
            mTvOptEdit.setVisibility(View.VISIBLE);
            mTvOptDelete.setVisibility(View.VISIBLE);
            mTvSync.setVisibility(View.GONE);
            if (sortMode == 0 && !item.isWholesaleProduct())
                mTvOptBatch.setVisibility(View.VISIBLE);
            else if (sortMode == 1 && !item.isCommunityProduct())
                mTvOptDistribute.setVisibility(View.VISIBLE);
        } else {
            mTvSync.setVisibility(View.GONE);
            // Audit statuses other than 10, 20 and 30 add no entries here; only the host-deleted
            // check below can still add delete.
            switch (item.getAuditStatus()) {
                case 10:
                    mTvOptEdit.setVisibility(View.VISIBLE);
                    if (sortMode == 0 && !item.isWholesaleProduct())
                        mTvOptBatch.setVisibility(View.VISIBLE);
                    else if (sortMode == 1 && !item.isCommunityProduct())
                        mTvOptDistribute.setVisibility(View.VISIBLE);
                    break;
                case 30:
                    mTvOptEdit.setVisibility(View.VISIBLE);
                    mTvOptDelete.setVisibility(View.VISIBLE);
                    if (sortMode == 0 && !item.isWholesaleProduct())
                        mTvOptBatch.setVisibility(View.VISIBLE);
                    else if (sortMode == 1 && !item.isCommunityProduct())
                        mTvOptDistribute.setVisibility(View.VISIBLE);
                    break;
                case 20:
                    // For audit status 20, sync is offered only when the menu is not opened from a
                    // tab.
                    if (!isTab)
                        mTvSync.setVisibility(View.VISIBLE);
                    mTvOptStopSupply.setVisibility(View.VISIBLE);
                    if (sortMode == 0 && !item.isWholesaleProduct())
                        mTvOptBatch.setVisibility(View.VISIBLE);
                    else if (sortMode == 1 && !item.isCommunityProduct())
                        mTvOptDistribute.setVisibility(View.VISIBLE);
                    break;
            }
            // Reached only outside the status 99 branch, which already shows delete.
            if (item.isHostDeleted()) {
                mTvOptDelete.setVisibility(View.VISIBLE);
            }
        }
        bindClickListeners(view);

        // 计算出弹出PopWindow的宽高
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measuring after the visibility changes matters: GONE entries take no space, so the width
        // and height match only the entries actually shown; UNSPECIFIED lets the content take its
        // natural size.
        rootView.measure(widthMeasureSpec, heightMeasureSpec);
        popupWidth = rootView.getMeasuredWidth();
        popupHeight = rootView.getMeasuredHeight();

        // The width is fixed to the measured value while the height wraps; the touch test below
        // uses popupHeight, not the window height.
        popupWindow = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Setting a background makes outside-touch handling work on older Android releases; a
        // transparent one keeps the layout's own look.
        popupWindow.setBackgroundDrawable(mContext.getResources().getDrawable(R.color.transparent));

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Coordinates are relative to the popup content, so any point outside
                // 0..popupWidth by 0..popupHeight is a touch outside the menu.
                int x = (int) event.getX();
                int y = (int) event.getY();
                LogUtils.log(TAG, "x:" + x + " y;" + y + " w:" + popupWindow.getWidth() + " h:" + popupWindow.getHeight());
                int action = event.getAction();
                // Only ACTION_DOWN is tested. An outside press starts the dismiss and is consumed,
                // while presses inside pass through to the entries' click listeners.
                if (action == MotionEvent.ACTION_DOWN) {
                    //判断触摸点是否在popupWindow内
                    if (x < 0 || x >= popupWidth || y < 0 || y >= popupHeight) {
                        //在popupWindow之外
                        dismissWithAnimation();
                        return true;//不响应点击事件
                    }
                    //在popupWindow之内
                    LogUtils.log(TAG, "点击在POP区域");
                    return false;
                } else {
                    return false; //不拦截其他事件
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
    }

    /**
     * Listeners are attached to all six entries, hidden or not, but a hidden entry cannot be
     * tapped.
     */
    private void bindClickListeners(View view) {
        view.findViewById(R.id.tv_sync).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSync();
                }
                dismissWithAnimation();
            }
        });
        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit();
                }
                dismissWithAnimation();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete();
                }
                dismissWithAnimation();
            }
        });
        view.findViewById(R.id.tv_distribute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDistribute();
                }
                dismissWithAnimation();
            }
        });
        view.findViewById(R.id.tv_stop_supply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStopSupply();
                }
                dismissWithAnimation();
            }
        });

        view.findViewById(R.id.tv_batch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBatch();
                }
                dismissWithAnimation();
            }
        });


    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * The animation phases count as visible, so show is refused while a previous show or dismiss
     * is still running, including the delay before the window is actually dismissed.
     */
    public boolean isVisible() {
        return showing || (popupWindow != null && popupWindow.isShowing()) || dismissing;
    }

    public void show(View parent, final View anchor) {

        if (isVisible()) {
            return;
        }
        showing = true;
        int[] anchorCoordinate = new int[2];
        anchor.getLocationInWindow(anchorCoordinate);
        // Centres the popup on the anchor vertically: with the anchor at y 500, 40 tall, and
        // popupHeight 200, offsetY is 500 - (100 - 20) = 420, so both centres sit at 520.
        int offsetY = anchorCoordinate[1] - (popupHeight / 2 - (anchor.getMeasuredHeight() / 2));
        // x is the anchor's left edge minus the popup width, so the popup's right edge meets the
        // anchor's left edge.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, anchorCoordinate[0] - popupWidth, offsetY);

        final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, popupWidth);
        // Restores the full width, because a previous dismiss shrank the root to 0; the cast
        // requires the root's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        layoutParams.width = popupWidth;
        rootView.setLayoutParams(layoutParams);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
            }
        });
        // The animator acts only as the timer for the showing flag, which clears after 300 ms.
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showing = false;
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }


    /**
     * Ignored while a show or another dismiss is in progress, so a tap within the first 300 ms
     * after show does not close the menu, although the entry's callback still fires.
     */
    private void dismissWithAnimation() {
        if (dismissing || showing) {
            return;
        }
        dismissing = true;
        // Starts from the current layout width, which show set to popupWidth, and shrinks it to 0
        // over 300 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(rootView.getLayoutParams().width, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                layoutParams.width = currentValue;
                rootView.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The window closes 200 ms after the shrink ends, and dismissing stays true until
                // then; the Handler posts to the looper of the thread that runs this callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissing = false;
                        popupWindow.dismiss();
                    }

                }, 200);

            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

}
