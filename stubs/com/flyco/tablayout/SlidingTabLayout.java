// Stand-in for FlycoTabLayout's SlidingTabLayout (not served): a horizontally scrolling strip of tabs
// titled from the ViewPager adapter's page titles, the selected one coloured and underlined; a tap selects
// the page (or reports a reselect), paging moves the selection. showMsg/showDot put a count badge or a dot
// on a tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#ff5000");
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final float density;
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private int currentTab;
    private boolean tabSpaceEqual;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This stub reads no XML attributes. Colours (#ff5000 selected, #666666 otherwise), 14sp
     * titles and a 2dp underline are fixed, while FlycoTabLayout takes its tab colours, text size
     * and indicator from its tl_ attributes.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /**
     * A pager with no adapter gives an empty strip here, and a null pager fails on the listener
     * call; FlycoTabLayout throws IllegalStateException in either case.
     */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabs();
            }
        });
        currentTab = vp.getCurrentItem();
        buildTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        buildTabs();
    }

    /** A badge with the count (99+ above 99); 0 or less shows a dot. */
    public void showMsg(int position, int num) {
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        position = Math.min(position, tabsContainer.getChildCount() - 1);
        TextView badge = (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
        badge.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) badge.getLayoutParams();
        if (num <= 0) {
            badge.setText("");
            lp.width = lp.height = (int) (5 * density);
        } else {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            lp.height = (int) (16 * density);
        }
        badge.setLayoutParams(lp);
    }

    public void showDot(int position) {
        showMsg(position, 0);
    }

    private void buildTabs() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (10 * density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            CharSequence text = adapter.getPageTitle(i);
            title.setText(text == null ? "" : text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, 0, pad, 0);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            TextView badge = new TextView(getContext());
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
            GradientDrawable round = new GradientDrawable();
            round.setColor(Color.RED);
            round.setCornerRadius(8 * density);
            badge.setBackground(round);
            badge.setVisibility(View.GONE);
            tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setSelected(i == currentTab);
        }
        if (currentTab < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(currentTab);
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentTab < tabsContainer.getChildCount()) {
            View tab = tabsContainer.getChildAt(currentTab);
            float h = 2 * density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
