/*
 * Shows a popup menu of view, edit and delete actions for one FireSale item next to an anchor
 * view. The constructor inflates and binds the layout, hides edit for some item states, and
 * measures the root once so placement, hit testing and animation can use a fixed size. showAt
 * opens the popup. Every button and every outside tap goes through dismissWithAnimation, which
 * shrinks the root's width to zero and dismisses afterwards. The showAnimating and hideAnimating
 * flags are shared by both paths and keep one animation from starting while another runs.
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
import com.m1248.android.mall.model.FireSale;
import com.m1248.android.mall.widget.AnimatorEndListener;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理 弹出选项框
 */
public class FiresaleGoodsMgrOptDialog {
    /**
     * Measured once in the constructor with unspecified specs, then used for the window width, the
     * left offset in showAt, the inside-tap test and the start width of the show animator.
     */
    private final int popupWidth;
    private final int popupHeight;
    private OptionListener listener;

    public interface OptionListener {
        void onView();//点击查看
        void onEdit();
        void onDelete();
    }

    private PopupWindow popupWindow;
    private List<View> optViews = new ArrayList<>();
    @BindView(R.id.tv_view)
    TextView mTvView;
    @BindView(R.id.tv_edit)
    TextView mTvOptEdit;
    @BindView(R.id.tv_delete)
    TextView mTvOptDelete;
    View rootView;
    private final String TAG = "PopGoods";
    private FireSale goods;

    /**
     * Requires the inflated layout to have a RelativeLayout as the parent of opt_root, since
     * showAt and updateWidth cast its layout params to that type.
     */
    public FiresaleGoodsMgrOptDialog(Context context, FireSale g, OptionListener listener) {
        this.listener = listener;
        goods = g;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_firesale_mgr_opt, null);
        rootView = contentView.findViewById(R.id.opt_root);

        // Binding must come before the visibility switches below, which would otherwise touch null
        // fields.
        ButterKnife.bind(FiresaleGoodsMgrOptDialog.this, contentView);
        // Edit is hidden when getTeamCountSucc is positive or, failing that, when the status is
        // 30; view and delete are visible in every branch.
        if (g.getTeamCountSucc() > 0) {
            mTvOptEdit.setVisibility(View.GONE);
            mTvOptDelete.setVisibility(View.VISIBLE);
            mTvView.setVisibility(View.VISIBLE);
        } else if (g.getStatus() == 30
                && g.getTeamCountSucc() <= 0) {
            mTvOptEdit.setVisibility(View.GONE);
            mTvOptDelete.setVisibility(View.VISIBLE);
            mTvView.setVisibility(View.VISIBLE);
        } else {
            mTvOptEdit.setVisibility(View.VISIBLE);
            mTvOptDelete.setVisibility(View.VISIBLE);
            mTvView.setVisibility(View.VISIBLE);
        }
        setupClickListeners(contentView);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The root is measured before the PopupWindow exists so its natural size can fix the
        // window width; height is still left to wrap content.
        rootView.measure(widthSpec, heightSpec);
        popupWidth = rootView.getMeasuredWidth();
        popupHeight = rootView.getMeasuredHeight();
        popupWindow = new PopupWindow(contentView, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so the window can react to outside touches and the back key
        // on older platform versions; transparent keeps it invisible.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        //点下空白隐藏
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Coordinates are relative to the popup content, so the inside test below is a
                // plain rectangle check against the measured size.
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                LogUtils.debug(TAG, "x:" + x + " y;" + y + " w:" + popupWindow.getWidth() + " h:" + popupWindow.getHeight());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A down event inside the measured rectangle returns false so the buttons
                    // receive it; any other down event starts the animated dismissal and is
                    // consumed.
                    if ((x >= 0) && (x < popupWidth) && (y >= 0) && (y < popupHeight)) {
                        LogUtils.debug(TAG, "点击在POP区域");
                        return false;
                    }
                    dismissWithAnimation();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.Widget_PopWindow);
    }


    /**
     * Both flags are set when an animation starts and cleared when it is over, and isVisible
     * treats either one as visible.
     */
    private boolean showAnimating;
    private boolean hideAnimating;

    private void setupClickListeners(View root) {
        // Each handler notifies the listener first, if one is set, and then dismisses, so a
        // callback that opens another screen runs before the popup begins closing.
        root.findViewById(R.id.tv_view).setOnClickListener(this::onViewClicked);
        root.findViewById(R.id.tv_edit).setOnClickListener(this::onEditClicked);
        root.findViewById(R.id.tv_delete).setOnClickListener(this::onDeleteClicked);
    }

    private void onViewClicked(View v) {
        if (listener != null) {
            listener.onView();
        }
        dismissWithAnimation();
    }

    private void onEditClicked(View v) {
        if (listener != null) {
            listener.onEdit();
        }
        dismissWithAnimation();
    }

    private void onDeleteClicked(View v){
        if (listener != null) {
            listener.onDelete();
        }
        dismissWithAnimation();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Counting both animation phases as visible makes a repeated showAt during opening or closing
     * do nothing.
     */
    public boolean isVisible() {
        return showAnimating || (popupWindow != null && popupWindow.isShowing()) || hideAnimating;
    }

    /**
     * contentView only supplies the window token for showAtLocation; anchorView sets the position.
     */
    public void showAt(View contentView, View anchorView) {
        if (isVisible()) return;
        showAnimating = true;
        int[] coord = new int[2];
        anchorView.getLocationInWindow(coord);
        // Centers the popup vertically on the anchor, e.g. anchor top 500, anchor height 40, popup
        // height 120 gives 500 - (60 - 20) = 460; x is anchor left minus popupWidth, so the
        // popup's right edge meets the anchor's left edge.
        int y = coord[1] - (popupHeight / 2 - anchorView.getMeasuredHeight() / 2);
        popupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, coord[0] - popupWidth, y);

        ValueAnimator va = ValueAnimator.ofInt(0, popupWidth);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        // Restores the full width, because an earlier dismissal left the root's width at 0.
        params.width = popupWidth;
        rootView.setLayoutParams(params);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
            }
        });
        va.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Until this runs, 300 ms after showAt, dismissWithAnimation returns at once, so
                // taps in that span leave the popup open.
                showAnimating = false;
            }
        });
        va.setDuration(300);
        va.start();

    }

    private void dismissWithAnimation() {
        // A call during either animation is ignored, so a button click and an outside tap cannot
        // start two shrink animations.
        if (hideAnimating || showAnimating) return;
        hideAnimating = true;
        // Animates from the current layout width, normally popupWidth, down to 0, applying each
        // frame through updateWidth.
        ValueAnimator va = ValueAnimator.ofInt(rootView.getLayoutParams().width, 0);
        va.addUpdateListener(this::updateWidth);
        va.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The window is dismissed 200 ms after the 300 ms shrink ends; hideAnimating stays
                // true until then, so isVisible keeps reporting true for the full 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideAnimating = false;
                        popupWindow.dismiss();
                    }
                }, 200);
            }
        });
        va.setDuration(300);
        va.start();

    }

    /**
     * Writes each animated width into the root's layout params, which triggers a new layout of the
     * shrinking content.
     */
    private void updateWidth(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        params.width = value;
        rootView.setLayoutParams(params);
    }
}
