/*
 * Lets the seller set wholesale prices for one product, identified by pid, on two tabs that each
 * host a WholesalePublishFragment. init builds the pager and its tabs and triggers a refresh.
 * requestData then asks the presenter for both the product's edit data and its pre-data, and
 * showEditData hands both to the adapter, which fills each tab with a different flag. On submit,
 * the current tab's entries and the other tab's entries are sent together with the current tab
 * index. A successful publish marks the result OK and stays on the screen.
 */
package com.m1248.android.mall.activity.wholesale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetGoodsPublishPreDataResult;
import com.m1248.android.mall.api.result.GetWholesaleEditResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.base.EmptyFragment;
import com.m1248.android.mall.mvp.wholesale.WholesalePublishPresenter;
import com.m1248.android.mall.mvp.wholesale.WholesalePublishPresenterImpl;
import com.m1248.android.mall.mvp.wholesale.WholesalePublishView;
import com.m1248.android.mall.fragment.wholesale.WholesalePublishFragment;
import com.m1248.android.mall.model.wholesale.BaseSubmit;

import java.util.List;

/**
 * 批发设置
 */
public class WholesalePublishActivity extends MBaseActivity implements WholesalePublishView {
    private static final String KEY_PID = "key_pid";
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private WholesalePagerAdapter pagerAdapter;

    /**
     * Product id from the launching intent, or -1 when the extra is absent; it is sent unchanged
     * with every request and submit.
     */
    private long pid;

    /**
     * Started for a result; the caller gets RESULT_OK once at least one publish has succeeded.
     */
    public static void start(Activity activity, long pid, int requestCode) {
        Intent intent = new Intent(activity, WholesalePublishActivity.class);
        intent.putExtra(KEY_PID, pid);
        activity.startActivityForResult(intent, requestCode);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wholesale_publish_v2;
    }

    @NonNull
    public WholesalePublishPresenter newPresenter() {
        return new WholesalePublishPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("设置批发");
        pid = getIntent().getLongExtra(KEY_PID, -1);
        pagerAdapter = new WholesalePagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTab.setViewPager(mViewPager);
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean isLoadMore, boolean showLoading) {
        // Both requests use the same pid; showEditData receives both kinds of result in a single
        // call.
        super.requestData(page, isLoadMore, showLoading);
        ((WholesalePublishPresenter) presenter).requestEditData(pid);
        ((WholesalePublishPresenter) presenter).requestPreData(pid);
    }

    @Override
    public void showEditData(GetWholesaleEditResult editResult, GetGoodsPublishPreDataResult preDataResult) {
        pagerAdapter.setEditData(editResult, preDataResult);
    }

    @Override
    public void onPublishSuccess(int type) {
        // Stays open and calls refresh(false) instead of finishing, so both tabs can be loaded
        // again.
        Application.showToast("设置成功~");
        setResult(RESULT_OK);
        refresh(false);
    }

    /**
     * Keeps its own references to the two tab fragments, so the activity can push data into them
     * and collect entries from them directly.
     */
    public static class WholesalePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Tab titles; their length also fixes getCount at two pages.
         */
        private String[] titles = new String[]{"直批", "团批"};
        private WholesalePublishFragment retailFragment, wholesaleFragment;

        public WholesalePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Creates each tab's fragment on the first request and returns the cached one after
            // that.
            if (position == 0) {
                if (retailFragment == null) {
                    retailFragment = WholesalePublishFragment.newInstance();
                }
                return retailFragment;
            } else if (position == 1) {
                if (wholesaleFragment == null) {
                    wholesaleFragment = WholesalePublishFragment.newInstance();
                }
                return wholesaleFragment;
            } else {
                return new EmptyFragment();
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter may hand back a fragment restored from saved state without
            // calling getItem, so the cached references are replaced with the instance actually
            // attached.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                retailFragment = (WholesalePublishFragment) item;
            } else if (position == 1) {
                wholesaleFragment = (WholesalePublishFragment) item;
            }
            return item;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Requires both fragments to have been instantiated. The flag is false for tab 0 and true
         * for tab 1.
         */
        public void setEditData(GetWholesaleEditResult editResult, GetGoodsPublishPreDataResult preDataResult) {
            retailFragment.populateSkus(false, editResult, preDataResult);
            wholesaleFragment.populateSkus(true, editResult, preDataResult);
        }

        public List<BaseSubmit> collectSubmits(int pagePosition) {
            // Position 0 reads the first tab; any other position reads the second.
            if (pagePosition == 0) {
                return retailFragment.getSubmitList();
            } else {
                return wholesaleFragment.getSubmitList();
            }
        }

        // Taken from the tab other than the current one
        public List<BaseSubmit> collectSecondSubmits(int pagePosition) {
            // With tab 0 current, the second tab's buildSubmitSkus result is used; with tab 1
            // current, the first tab's is used. These come from buildSubmitSkus, not from
            // getSubmitList.
            if (pagePosition == 1) {
                return retailFragment.buildSubmitSkus();
            } else {
                return wholesaleFragment.buildSubmitSkus();
            }
        }
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // Submits only when the current tab yields a non-empty list; a null or empty list does
        // nothing. The current tab index is passed to the presenter along with both lists.
        List<BaseSubmit> skus = pagerAdapter.collectSubmits(mViewPager.getCurrentItem());
        if (skus != null && skus.size() > 0) {
            List<BaseSubmit> secondSubmits = pagerAdapter.collectSecondSubmits(mViewPager.getCurrentItem());
            ((WholesalePublishPresenter) presenter).submit(mViewPager.getCurrentItem(), pid, skus, secondSubmits);
        }
    }
}
