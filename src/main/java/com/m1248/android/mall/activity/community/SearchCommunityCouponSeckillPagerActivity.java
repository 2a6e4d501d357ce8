/*
 * Hosts a three-tab search screen whose pager pages are, in order, a coupon list, a groupon list
 * and a seckill list, with one search bar per page stacked in the layout. onPageSelected shows
 * only the bar that matches the current page. Each bar has a type picker, a keyword field and a
 * clear button. Tapping search, or pressing the keyboard's search action, trims the keyword and
 * hands it with the chosen type to the nested PagerAdapter. The adapter forwards the call to the
 * fragment it has kept for that page.
 */
package com.m1248.android.mall.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.EmptyFragment;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.community.CouponListFragment;
import com.m1248.android.mall.fragment.community.GrouponListFragment;
import com.m1248.android.mall.fragment.community.SecKillListFragment;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;

public class SearchCommunityCouponSeckillPagerActivity extends MBaseActivity
        implements ViewPager.OnPageChangeListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Looked up inside the toolbar's custom view in initActionBar rather than bound from the
     * content layout, so it stays null until the action bar has been set up.
     */
    private SlidingTabLayout mTab;
    @BindView(R.id.ly_search_coupon)
    View lySearchCoupon;
    @BindView(R.id.ly_search_seckill)
    View lySearchSecKill;
    @BindView(R.id.ly_search_groupon)
    View lySearchGroupon;

    @BindView(R.id.et_input_coupon)
    EditText mEtInputCoupon;
    @BindView(R.id.tv_search_type)
    TextView mTvSearchType;

    @BindView(R.id.iv_clear_input_coupon)
    View ivClearCoupon;
    /**
     * Holds the index of the item picked in clickSearchType, not a mapped value. searchCoupon puts
     * the keyword in the first search argument when this is 0 and in the second for any other
     * value.
     */
    private int couponSearchType = 0;

    @BindView(R.id.et_input_seckill)
    EditText mEtInputSecKill;
    @BindView(R.id.tv_search_type_seckill)
    TextView mTvSearchTypeSeckill;
    @BindView(R.id.iv_clear_input_seckill)
    View ivClearSecKill;
    /**
     * Holds the mapped value from clickSearchTypeSeckill's data array: 20 for the first item and
     * 10 for the second. It starts at 20, which matches the first item.
     */
    private int seckillSearchType = 20;

    @BindView(R.id.et_input_groupon)
    EditText mEtInputGroupon;
    @BindView(R.id.tv_search_type_groupon)
    TextView mTvSearchTypeGroupon;
    @BindView(R.id.iv_clear_input_groupon)
    View ivClearGroupon;
    /**
     * Mapped the same way as seckillSearchType (first item 20, second item 10), but set through
     * the groupon picker.
     */
    private int grouponSearchType = 20;

    /**
     * The clear button is shown only while the field holds text. Typing one character shows it,
     * and deleting that character hides it again.
     */
    private TextWatcher couponTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            ivClearCoupon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    };
    private TextWatcher seckillTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            ivClearSecKill.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    };
    private TextWatcher grouponTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            ivClearGroupon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    };

    /**
     * Launches the screen with a plain explicit intent that carries no extras, so every search
     * starts with empty fields and the default types.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchCommunityCouponSeckillPagerActivity.class));
    }

    private PagerAdapter pagerAdapter;

    /**
     * The screen has no presenter logic, so an empty base presenter only satisfies the base
     * activity's requirement.
     */
    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_community_coupon_seckill_pager;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_community_coupon_seckill_pager;
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        // init dereferences mTab, so this lookup must already have run when init is called.
        mTab = (SlidingTabLayout) actionBar.findViewById(R.id.tab_layout);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is attached before setViewPager because the tab layout reads its tab titles
        // from the pager's adapter.
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        mTab.setViewPager(mViewPager);
        mEtInputCoupon.addTextChangedListener(couponTextWatcher);
        mEtInputSecKill.addTextChangedListener(seckillTextWatcher);
        // The keyboard's search action runs the same path as tapping the search button and returns
        // true to consume the event. Any other action returns false and is left to default
        // handling.
        mEtInputSecKill.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearchSecKill();
                return true;
            } else {
                return false;
            }
        });
        mEtInputCoupon.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearchCoupon();
                return true;
            } else {
                return false;
            }
        });
        mEtInputGroupon.addTextChangedListener(grouponTextWatcher);
        mEtInputGroupon.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                clickSearchGroupon();
                return true;
            } else {
                return false;
            }
        });

    }

    /**
     * Lets the user choose the coupon search mode. Picking the second item (which = 1) stores 1,
     * so the next coupon search fills the second search argument.
     */
    @OnClick(R.id.tv_search_type)
    void clickSearchType() {
        String[] items = {"按商品名称", "按店铺名称"};
        new CustomDialog.CustomDialogBuilder(this)
                .setItems(items, (dialog, which) -> {
                    couponSearchType = which;
                    mTvSearchType.setText(items[couponSearchType]);
                    // Sets the label again from the stored value, giving the same text that the
                    // line above set from the array.
                    updateSearchTypeText();
                    dialog.dismiss();
                }).setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void updateSearchTypeText() {
        if (couponSearchType == 0) {
            mTvSearchType.setText("按商品名称");
        } else {
            mTvSearchType.setText("按店铺名称");
        }
    }

    @OnClick(R.id.tv_search_coupon)
    void clickSearchCoupon() {
        // Trims the keyword before the empty check, so input made only of spaces counts as empty.
        String keyWord = mEtInputCoupon.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            // On empty input the field's hint is shown as a toast and the keyboard reopens. No
            // search reaches the adapter.
            Application.showToast(mEtInputCoupon.getHint().toString());
            mEtInputCoupon.requestFocus();
            KeyboardUtils.showSoftInput(mEtInputCoupon);
            return;
        }
        KeyboardUtils.hideSoftInput(mEtInputCoupon);
        // The adapter drops the call if the coupon fragment has not been created yet.
        pagerAdapter.searchCoupon(couponSearchType, keyWord);
    }

    @OnClick(R.id.tv_search_type_seckill)
    void clickSearchTypeSeckill() {
        String[] items = {"进行中", "准备中"};
        // Maps dialog positions to stored values: position 0 gives 20 and position 1 gives 10.
        int[] data = {20, 10};
        new CustomDialog.CustomDialogBuilder(this)
                .setItems(items, (dialog, which) -> {
                    seckillSearchType = data[which];
                    mTvSearchTypeSeckill.setText(items[which]);
                    // Re-derives the label from the stored value: 20 gives the first label, and
                    // any other value gives the second.
                    updateSecKillTypeText();
                    dialog.dismiss();
                }).setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void updateSecKillTypeText() {
        if (seckillSearchType == 20) {
            mTvSearchTypeSeckill.setText("进行中");
        } else {
            mTvSearchTypeSeckill.setText("准备中");
        }
    }

    @OnClick(R.id.tv_search_seckill)
    void clickSearchSecKill() {
        String keyWord = mEtInputSecKill.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            Application.showToast(mEtInputSecKill.getHint().toString());
            mEtInputSecKill.requestFocus();
            KeyboardUtils.showSoftInput(mEtInputSecKill);
            return;
        }
        KeyboardUtils.hideSoftInput(mEtInputSecKill);
        // Sends the mapped value (20 or 10), not the dialog index, to the seckill fragment.
        pagerAdapter.searchSecKill(seckillSearchType, keyWord);
    }

    @OnClick(R.id.tv_search_type_groupon)
    void clickSearchTypeGroupon() {
        String[] items = {"进行中", "准备中"};
        int[] data = {20, 10};
        new CustomDialog.CustomDialogBuilder(this)
                .setItems(items, (dialog, which) -> {
                    // Uses the same 20/10 mapping as the seckill picker but updates only the
                    // groupon state and label.
                    grouponSearchType = data[which];
                    mTvSearchTypeGroupon.setText(items[which]);
                    updateGrouponTypeText();
                    dialog.dismiss();
                }).setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void updateGrouponTypeText() {
        if (grouponSearchType == 20) {
            mTvSearchTypeGroupon.setText("进行中");
        } else {
            mTvSearchTypeGroupon.setText("准备中");
        }
    }

    @OnClick(R.id.tv_search_groupon)
    void clickSearchGroupon() {
        String keyWord = mEtInputGroupon.getText().toString().trim();
        if (TextUtils.isEmpty(keyWord)) {
            Application.showToast(mEtInputGroupon.getHint().toString());
            mEtInputGroupon.requestFocus();
            KeyboardUtils.showSoftInput(mEtInputGroupon);
            return;
        }
        KeyboardUtils.hideSoftInput(mEtInputGroupon);
        // Ignored by the adapter until the groupon page's fragment exists.
        pagerAdapter.searchGroupon(grouponSearchType, keyWord);
    }

    @OnClick(R.id.iv_clear_input_coupon)
    void clickClearCoupon() {
        // Clearing the text fires the watcher, which hides the clear button again.
        mEtInputCoupon.getText().clear();
        mEtInputCoupon.requestFocus();
        KeyboardUtils.showSoftInput(mEtInputCoupon);
    }

    @OnClick(R.id.iv_clear_input_seckill)
    void clickClearSecKill() {
        mEtInputSecKill.getText().clear();
        mEtInputSecKill.requestFocus();
        KeyboardUtils.showSoftInput(mEtInputSecKill);
    }

    @OnClick(R.id.iv_clear_input_groupon)
    void clickClearGroupon() {
        mEtInputGroupon.getText().clear();
        mEtInputGroupon.requestFocus();
        KeyboardUtils.showSoftInput(mEtInputGroupon);
    }

    /**
     * Detaches the page listener and the three text watchers that init registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewPager.removeOnPageChangeListener(this);
        mEtInputCoupon.removeTextChangedListener(couponTextWatcher);
        mEtInputSecKill.removeTextChangedListener(seckillTextWatcher);
        mEtInputGroupon.removeTextChangedListener(grouponTextWatcher);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page indices follow the adapter order: 0 is coupon, 1 is groupon and 2 is seckill. Exactly
     * one search bar stays visible for any of these positions.
     */
    @Override
    public void onPageSelected(int position) {
        lySearchCoupon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        lySearchGroupon.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        lySearchSecKill.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        if (position == 0) {//优惠券
            // Puts the cursor after the last character of the newly shown field, so further typing
            // appends to the existing keyword.
            mEtInputCoupon.setSelection(mEtInputCoupon.getText().toString().length());
        } else if (position == 1) {//拼团
            mEtInputGroupon.setSelection(mEtInputGroupon.getText().toString().length());
        } else if (position == 2) {//秒杀
            mEtInputSecKill.setSelection(mEtInputSecKill.getText().toString().length());

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Keeps the fragments it creates or restores so the activity's search calls can reach them.
     * Each field stays null until that position is first instantiated.
     */
    static class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Each field starts null. It is filled either by getItem or by instantiateItem when the
         * fragment manager returns a restored fragment, and the search methods only call fragments
         * that are non-null.
         */
        private CouponListFragment couponFragment;
        private SecKillListFragment seckillFragment;
        private GrouponListFragment grouponFragment;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        String[] titles = {"优惠券", "拼团", "秒杀"};

        /**
         * Creates each page's fragment on first request and returns the cached instance on later
         * requests.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (couponFragment == null) {
                        couponFragment = CouponListFragment.newInstance(null, null);
                    }
                    return couponFragment;
                case 1:
                    if (grouponFragment == null) {
                        grouponFragment = GrouponListFragment.newInstance(true);
                    }
                    return grouponFragment;
                case 2:
                    if (seckillFragment == null) {
                        seckillFragment = SecKillListFragment.newInstance(true);
                    }
                    return seckillFragment;
                default:
                    // Not reached while getCount returns 3, since the pager only asks for
                    // positions 0 to 2.
                    return new EmptyFragment();
            }
        }

        /**
         * After the activity is recreated, the base adapter can return fragments restored from
         * saved state without calling getItem. Capturing them here by type keeps the search calls
         * pointed at the fragments actually on screen.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof CouponListFragment) {
                couponFragment = (CouponListFragment) item;
            } else if (item instanceof GrouponListFragment) {
                grouponFragment = (GrouponListFragment) item;
            } else if (item instanceof SecKillListFragment) {
                seckillFragment = (SecKillListFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Three titles give three pages. The same array supplies the tab labels through
            // getPageTitle.
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * Type 0 passes the keyword as the first search argument with null as the second. Any
         * other type swaps the two.
         */
        public void searchCoupon(int couponSearchType, String keyWord) {
            if (couponFragment != null) {
                if (couponSearchType == 0) {
                    couponFragment.search(keyWord, null);
                } else {
                    couponFragment.search(null, keyWord);
                }
            }
        }

        /**
         * Passes the type value through unchanged, so the fragment receives 20 or 10 as chosen in
         * the activity.
         */
        public void searchSecKill(int seckillSearchType, String keyWord) {
            if (seckillFragment != null) {
                seckillFragment.search(seckillSearchType, keyWord);
            }
        }

        public void searchGroupon(int grouponSearchType, String keyWord) {
            if (grouponFragment != null) {
                grouponFragment.search(grouponSearchType, keyWord);
            }
        }
    }
}
