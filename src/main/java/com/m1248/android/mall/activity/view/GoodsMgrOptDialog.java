/*
 * Builds a popup of goods-management options (edit, sold out, putaway, delete, share), chosen from
 * the goods' status and stock. It shows the popup beside an anchor view and reports the chosen
 * option to an OptionListener. The constructor inflates and binds the layout, sets option
 * visibility, then measures root once to fix popupWidth and popupHeight. show and hide each run a
 * 300 ms ValueAnimator guarded by the showing and hiding flags, so overlapping calls are ignored.
 * Any option click, or a touch-down outside the measured bounds, calls hide, which shrinks root's
 * width to zero and dismisses the window 200 ms later.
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
import com.m1248.android.model.Goods;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsMgrOptDialog {

    private PopupWindow popupWindow;

    View root;

    @BindView(R.id.tv_edit)
    TextView mTvOptEdit;

    @BindView(R.id.tv_sold_out)
    TextView mTvOptSoldOut;

    @BindView(R.id.tv_putaway)
    TextView mTvOptPutaway;

    @BindView(R.id.tv_delete)
    TextView mTvOptDelete;

    @BindView(R.id.tv_share)
    TextView mTvOptShare;
    private Goods goods;
    private OptionListener listener;
    private final String TAG = "PopGoods";
    /**
     * True from show until its animator ends; while it is set, hide returns without doing
     * anything.
     */
    private boolean showing;
    /**
     * True from the start of hide until the delayed dismiss runs, so isVisible stays true through
     * the whole exit.
     */
    private boolean hiding;
    /**
     * Measured once in the constructor, so later width changes to root affect neither placement
     * nor the touch hit test.
     */
    private final int popupWidth;
    private final int popupHeight;

    private List<View> optViews = new ArrayList<View>();

    /**
     * The listener fires on dismissal, which hide performs only after its animation plus a 200 ms
     * delay.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    /**
     * Counts the animation phases as visible, so show ignores calls while a hide is still running.
     */
    public boolean isVisible() {
        return showing || (popupWindow != null && popupWindow.isShowing()) || hiding;
    }

    public GoodsMgrOptDialog(Context context, Goods goods, OptionListener listener) {
        this.listener = listener;
        this.goods = goods;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_goods_mgr_opt, null);
        root = view.findViewById(R.id.opt_root);
        ButterKnife.bind(this, view);
        // Status 10 or stock at or below zero shows sold-out, while status 20 shows putaway. For
        // example, status 20 with stock 0 takes the first branch. Other statuses leave the
        // visibility as the layout defines it.
        if (goods.getStatus() == 10 || goods.getStock() <= 0) {
            mTvOptEdit.setVisibility(View.VISIBLE);
            mTvOptSoldOut.setVisibility(View.VISIBLE);
            mTvOptDelete.setVisibility(View.VISIBLE);
            mTvOptShare.setVisibility(View.VISIBLE);
        } else if (goods.getStatus() == 20) {
            mTvOptEdit.setVisibility(View.VISIBLE);
            mTvOptPutaway.setVisibility(View.VISIBLE);
            mTvOptDelete.setVisibility(View.VISIBLE);
            mTvOptShare.setVisibility(View.VISIBLE);
        }
        bindOptClicks(view);
        // Visibilities are set first so this measurement reflects the options that will actually
        // be shown.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        root.measure(w, h);
        popupWidth = root.getMeasuredWidth();
        popupHeight = root.getMeasuredHeight();
        // The width is fixed at the measured width and the height wraps content.
        popupWindow = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        // Touch coordinates are relative to the popup content. A DOWN inside the measured bounds
        // passes through to the option views, and any other DOWN starts hide and is consumed.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                LogUtils.log(TAG, "x:" + x + " y;" + y + " w:" + popupWindow.getWidth() + " h:" + popupWindow.getHeight());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // With popupWidth 200 and popupHeight 300, a down at x -5 or y 300 counts as
                    // outside and triggers hide.
                    if (x >= 0 && x < popupWidth && y >= 0 && y < popupHeight) {
                        LogUtils.log(TAG, "点击在POP区域");
                        return false;
                    }
                    // a touch outside the popup closes it
                    hide();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
    }

    /**
     * Each option notifies the listener, if one is set, before the hide animation starts.
     */
    private void bindOptClicks(View view) {
        view.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEdit();
                }
                hide();
            }
        });
        view.findViewById(R.id.tv_sold_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSoldOut();
                }
                hide();
            }
        });
        view.findViewById(R.id.tv_putaway).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPutaway();
                }
                hide();
            }
        });
        view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete();
                }
                hide();
            }
        });
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare();
                }
                hide();
            }
        });

    }

    public void show(View parent, View location) {
        if (isVisible()) {
            return;
        }
        showing = true;

        int[] xy = new int[2];
        location.getLocationInWindow(xy);
        int y = xy[1] - (popupHeight / 2 - location.getMeasuredHeight() / 2);
        // Puts the popup's right edge at the anchor's left edge and centres it vertically on the
        // anchor. For example, an anchor at y 500 with height 100 and popupHeight 300 gives 500 -
        // (150 - 50) = 400.
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, xy[0] - popupWidth, y);

        ValueAnimator animator = ValueAnimator.ofInt(0, popupWidth);
        // Restores root's full width, which an earlier hide animated down to zero, before the
        // content is seen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) root.getLayoutParams();
        layoutParams.width = popupWidth;
        root.setLayoutParams(layoutParams);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int distance = (int) animation.getAnimatedValue();
            }
        });
        // This animator only times the showing flag: it clears 300 ms after start, and hide calls
        // before then are ignored.
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showing = false;
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Ignored while either animation runs, so an option tap or outside touch within the first 300
     * ms after show leaves the popup open.
     */
    private void hide() {
        if (hiding || showing) {
            return;
        }
        hiding = true;
        // Starts from root's current width (popupWidth after show) and shrinks it to zero frame by
        // frame.
        ValueAnimator animator = ValueAnimator.ofInt(root.getLayoutParams().width, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int distance = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) root.getLayoutParams();
                params.width = distance;
                root.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Dismissal waits a further 200 ms after the 300 ms animation, so hiding stays
                // true for about 500 ms in all.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hiding = false;
                        popupWindow.dismiss();
                    }
                }, 200);

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * One callback per option, each invoked before the popup starts hiding.
     */
    public interface OptionListener {

        void onEdit();

        void onSoldOut();

        void onPutaway();

        void onDelete();

        void onShare();
    }

}
