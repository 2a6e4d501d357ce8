/*
 * Shop home screen for a community storefront, with a user header, a banner carousel and three
 * switchable sections (coupons, group buys, flash sales). Each section is its own ViewPager paired
 * with its own tab strip, and selectTab shows one pair while hiding the other two. initViews wires
 * the three adapters, sets the starting tab and sort, shows any cached user and calls
 * refresh(true). requestData asks the presenter for banners, coupon categories and shop info, and
 * the presenter's results come back through showBanners, showCouponCategories and showUserInfo.
 * The coupon sort choice lives in sortKey and sortOrder, and updateSortState pushes it to the
 * coupon adapter, which passes it on to every coupon list page it has cached.
 */
package com.m1248.android.mall.fragment.community;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.community.CommunityCouponBatchShareActivity;
import com.m1248.android.mall.activity.community.SearchCommunityCouponSeckillPagerActivity;
import com.m1248.android.mall.api.result.GetCurrentUserResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.mvp.community.ShopIndexPresenter;
import com.m1248.android.mall.mvp.community.ShopIndexPresenterImpl;
import com.m1248.android.mall.mvp.community.ShopIndexView;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.model.community.Banner;
import com.m1248.android.mall.model.community.CouponCategory;
import com.midatia.common.kit.util.KeyboardUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the ShopIndexView for the presenter, so the presenter's data callbacks land in the show
 * methods below.
 */
public class CommunityShopIndexFragmentV2 extends BaseFragment implements ViewPager.OnPageChangeListener, ShopIndexView {
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tab_layout_2)
    SlidingTabLayout mTabLayout2;
    @BindView(R.id.tab_layout_3)
    SlidingTabLayout mTabLayout3;
    @BindView(R.id.view_pager_3)
    ViewPager mViewPager3;
    /**
     * Only the flash-sale pager uses this adapter; it has two fixed pages.
     */
    private SeckillPagerAdapter seckillPagerAdapter;
    @BindView(R.id.view_pager_2)
    ViewPager mViewPager2;
    private GrouponPagerAdapter grouponPagerAdapter;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_welcome)
    TextView mTvWelcome;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.indicator_coupon)
    View indicatorCoupon;
    @BindView(R.id.tv_coupon)
    TextView mTvCoupon;
    @BindView(R.id.indicator_groupon)
    View indicatorGroupon;
    @BindView(R.id.tv_groupon)
    TextView mTvGroupon;
    @BindView(R.id.indicator_seckill)
    View indicatorSeckill;
    @BindView(R.id.tv_seckill)
    TextView mTvSeckill;
    @BindView(R.id.tv_today_predict_earn)
    TextView mTvTodayPredictEarn;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_wallet)
    TextView mTvWallet;
    @BindView(R.id.banner)
    MZBannerView mBanner;
    @BindView(R.id.rl_banner)
    RelativeLayout mRlBannerContainer;
    @BindView(R.id.iv_batch_share)
    View mIvBatchShare;
    @BindView(R.id.ly_coupon_sort)
    View lySort;
    @BindView(R.id.tv_sort_recommend)
    TextView mTvSortRecommend;
    @BindView(R.id.tv_sort_profit_amount)
    TextView mTvSortProfitAmount;
    @BindView(R.id.tv_sort_create_time)
    TextView mTvSortCreateTime;
    /**
     * Holds the coupon category pages and the current sort. updateSortState calls it on every sort
     * change, so it must exist before that method first runs.
     */
    private CouponPagerAdapter couponPagerAdapter;
    /**
     * Spacer view at the top whose height is set to the status bar height in initViews.
     */
    private View status;

    /**
     * 0 is coupons, 1 is group buys, 2 is flash sales. The click handlers and selectTab use the
     * same numbering.
     */
    private int tabIndex = 0;

    @Override
    protected void initViews(View rootView) {
        status = rootView.findViewById(R.id.status);
        // The cast requires the spacer's parent in the layout to be a LinearLayout; any other
        // parent would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status.getLayoutParams();
        // On API 19 and above the spacer takes the status bar height; below that it collapses to
        // zero height.
        if (Build.VERSION.SDK_INT >= 19) {
            layoutParams.height = KeyboardUtils.getStatusBarHeight();
        } else {
            layoutParams.height = 0;
        }
        status.setLayoutParams(layoutParams);
        ImageLoader.displayResource((ImageView) rootView.findViewById(R.id.iv_batch_share), R.mipmap.iv_batch_share);
        mViewPager.addOnPageChangeListener(this);

        // All three adapters are built on the child fragment manager, so their page fragments
        // belong to this fragment.
        couponPagerAdapter = new CouponPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(couponPagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        grouponPagerAdapter = new GrouponPagerAdapter(getChildFragmentManager());
        mViewPager2.setAdapter(grouponPagerAdapter);
        mTabLayout2.setViewPager(mViewPager2);

        seckillPagerAdapter = new SeckillPagerAdapter(getChildFragmentManager());
        mViewPager3.setAdapter(seckillPagerAdapter);
        mTabLayout3.setViewPager(mViewPager3);

        // Sets the start state: the coupon section is shown and "recommend" is the highlighted
        // sort. updateSortState must come after couponPagerAdapter is assigned, because it calls
        // updateSort on it.
        selectTab(0);
        updateSortState();
        onPageSelected(0);

        // Shows the user cached in Application at once, before any network result. When nothing is
        // cached the header stays empty until the presenter supplies data.
        GetCurrentUserResult result = Application.getCurrentUserResult();
        if (result != null) {
            ((ShopIndexPresenter) presenter).setCurrentUser(result);
            showUserInfo(result);
        }
        refresh(true);
    }

    @Override
    public void showUserInfo(GetCurrentUserResult result) {
        // The header is only filled when the result has a shop; with a null shop the logo and
        // welcome text keep whatever they showed before. The default shop logo is passed as the
        // fallback image.
        if (result.getShop() != null) {
            ImageLoader.loadWithOptions(mIvLogo, result.getShop().getLogo(), true, true, R.mipmap.ic_default_shop_logo);
            mTvWelcome.setText("欢迎您," + getDisplayName(result));
        }

    }

    /**
     * Picks the first non-empty of mobile, nickname and user name, and returns "" if the user is
     * null or all three are empty. For example, an empty mobile and the nickname "Amy" give "Amy".
     */
    private String getDisplayName(GetCurrentUserResult result) {
        if (result.getCurrentUser() == null) {
            return "";
        }
        if (!TextUtils.isEmpty(result.getCurrentUser().getMobile())) {
            return result.getCurrentUser().getMobile();
        }
        if (!TextUtils.isEmpty(result.getCurrentUser().getNickname())) {
            return result.getCurrentUser().getNickname();
        }
        if (!TextUtils.isEmpty(result.getCurrentUser().getUserName())) {
            return result.getCurrentUser().getUserName();
        }
        return "";
    }

    /**
     * The page and loadMore arguments go only to the superclass; the three presenter requests are
     * the same every time and run independently of each other.
     */
    @Override
    protected void requestData(final int page, boolean refresh, boolean loadMore) {
        super.requestData(page, refresh, loadMore);
        ((ShopIndexPresenter) presenter).requestBanners();
        ((ShopIndexPresenter) presenter).requestCouponCategories();
        ((ShopIndexPresenter) presenter).requestShopInfo();
    }

    /**
     * The casts to ShopIndexPresenter throughout this class rely on this factory returning a
     * ShopIndexPresenter.
     */
    public ShopIndexPresenter newPresenter() {
        return new ShopIndexPresenterImpl();
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.tv_withdraw)
    void clickWithdraw() {
        ActivityNavigator.openTixianWallet(this, -1);
    }

    /**
     * The three section headers map to tab indexes 0, 1 and 2.
     */
    @OnClick(R.id.ly_coupon)
    void clickCoupon() {
        selectTab(0);
    }

    @OnClick(R.id.ly_groupon)
    void clickGroupon() {
        selectTab(1);
    }

    @OnClick(R.id.ly_seckill)
    void clickSeckill() {
        selectTab(2);
    }

    /**
     * Recolours the three section labels and shows only the selected indicator. Indicators use
     * INVISIBLE so they keep their space, while pagers and tab strips use GONE. The batch share
     * icon and the sort bar only appear in the coupon section, because both act on the coupon
     * pager.
     */
    private void selectTab(int tab) {
        tabIndex = tab;
        mTvCoupon.setTextColor(getResources().getColor(tabIndex == 0 ? R.color.main_orange : R.color.text_dark));
        indicatorCoupon.setVisibility(tabIndex == 0 ? View.VISIBLE : View.INVISIBLE);

        mTvGroupon.setTextColor(getResources().getColor(tabIndex == 1 ? R.color.main_orange : R.color.text_dark));
        indicatorGroupon.setVisibility(tabIndex == 1 ? View.VISIBLE : View.INVISIBLE);

        mTvSeckill.setTextColor(getResources().getColor(tabIndex == 2 ? R.color.main_orange : R.color.text_dark));
        indicatorSeckill.setVisibility(tabIndex == 2 ? View.VISIBLE : View.INVISIBLE);

        mViewPager.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        mViewPager2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        mViewPager3.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
        mIvBatchShare.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        mTabLayout.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
        mTabLayout2.setVisibility(tabIndex == 1 ? View.VISIBLE : View.GONE);
        mTabLayout3.setVisibility(tabIndex == 2 ? View.VISIBLE : View.GONE);
        lySort.setVisibility(tabIndex == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets to the default "recommend" sort, with no key and no order.
     */
    @OnClick(R.id.tv_sort_recommend)
    void clickSortRecommend() {
        sortKey = null;
        sortOrder = -1;
        updateSortState();
    }

    /**
     * A null or empty key means the recommended order. The coupon pages receive it as given, along
     * with sortOrder.
     */
    private String sortKey;
    /**
     * -1 means no order, 2 is shown with the down icon and 1 with the up icon.
     */
    private int sortOrder = -1;//根据升降序来显示icon

    @OnClick(R.id.tv_sort_profit_amount)
    void clickSortProfiltAmount() {
        sortKey = "profitAmount";
        // Clicks go -1 or 1 to 2, and 2 to 1. The order is shared by both keys, so switching keys
        // flips it instead of resetting it. For example, profit (2), profit again (1), then create
        // time gives create time with 2.
        if (sortOrder == -1 || sortOrder == 1) {
            sortOrder = 2;
        } else if (sortOrder == 2) {
            sortOrder = 1;
        }
        updateSortState();
    }

    @OnClick(R.id.tv_sort_create_time)
    void clickSortCreatTime() {
        sortKey = "createTime";
        if (sortOrder == -1 || sortOrder == 1) {
            sortOrder = 2;
        } else if (sortOrder == 2) {
            sortOrder = 1;
        }
        updateSortState();
    }

    /**
     * Redraws all three sort labels from sortKey and sortOrder, then pushes the pair to the coupon
     * adapter. Any order other than 1 draws the down icon on the active key. Unselected keys show
     * the neutral icon.
     */
    private void updateSortState() {
        if (TextUtils.isEmpty(sortKey)) {
            mTvSortRecommend.setTextColor(getResources().getColor(R.color.main_orange));
            mTvSortProfitAmount.setTextColor(getResources().getColor(R.color.text_dark));
            mTvSortProfitAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
            mTvSortCreateTime.setTextColor(getResources().getColor(R.color.text_dark));
            mTvSortCreateTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
        } else {
            if ("profitAmount".equals(sortKey)) {
                mTvSortRecommend.setTextColor(getResources().getColor(R.color.text_dark));
                mTvSortProfitAmount.setTextColor(getResources().getColor(R.color.main_orange));
                mTvSortProfitAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortOrder == 1 ? R.mipmap.ic_filter_up : R.mipmap.ic_filter_down, 0);
                mTvSortCreateTime.setTextColor(getResources().getColor(R.color.text_dark));
                mTvSortCreateTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
            } else if ("createTime".equals(sortKey)) {
                mTvSortRecommend.setTextColor(getResources().getColor(R.color.text_dark));
                mTvSortProfitAmount.setTextColor(getResources().getColor(R.color.text_dark));
                mTvSortProfitAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_filter_init, 0);
                mTvSortCreateTime.setTextColor(getResources().getColor(R.color.main_orange));
                mTvSortCreateTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, sortOrder == 1 ? R.mipmap.ic_filter_up : R.mipmap.ic_filter_down, 0);
            }
        }
        couponPagerAdapter.updateSort(sortKey, sortOrder);
    }

    /**
     * Both search icons open the same search screen, whichever section is showing.
     */
    @OnClick({R.id.iv_coupon_search, R.id.iv_groupon_search})
    void clickSearch() {
        SearchCommunityCouponSeckillPagerActivity.start(getActivity());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_community_shop_index_v2;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @OnClick(R.id.iv_batch_share)
    void clickBatchShare() {
        // Uses the category of the coupon page currently showing; the leading "recommend" page
        // gives the empty code "".
        String categoryCode = couponPagerAdapter.getCategoryCode(mViewPager.getCurrentItem());
        CommunityCouponBatchShareActivity.start(getActivity(), categoryCode);
    }

    @Override
    public void showBanners(List<Banner> banners) {
        // A null or empty list hides the whole banner area.
        if (banners != null && banners.size() > 0) {
            banners.get(0).getImage();

            mRlBannerContainer.setVisibility(View.VISIBLE);
            //设置是否可以循环播放
            mBanner.setCanLoop(banners != null && banners.size() > 1);
            //设置是否可以显示圆点指示器
            mBanner.setIndicatorVisible(banners != null && banners.size() > 1);
            //设置数据
            mBanner.setPages(banners, new MZHolderCreator() {
                // Each holder inflates the banner item layout once in createView and keeps the
                // ImageView for later onBind calls.
                @Override
                public MZViewHolder createViewHolder() {
                    return new MZViewHolder() {
                        private ImageView image;

                        @Override
                        public View createView(Context context) {
                            View view = View.inflate(context, R.layout.item_community_shop_banner, null);
                            image = (ImageView) view.findViewById(R.id.iv_image);
                            return view;
                        }

                        @Override
                        public void onBind(Context context, int position, Object data) {
                            Banner banner = (Banner) data;
                            // Loads the banner image with rounded corners of radius 4.
                            ImageLoader.loadRounded(image, banner.getImage(), 4);
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A banner with an empty url does nothing when clicked. URLs
                                    // that ActivityNavigator supports open in the app; any other
                                    // url opens as a web page with an empty title.
                                    if (!TextUtils.isEmpty(banner.getUrl())) {
                                        if (ActivityNavigator.isSupportURI(banner.getUrl())) {
                                            ActivityNavigator.openUri(v.getContext(), banner.getUrl());
                                        } else {
                                            ActivityNavigator.openWebPage(v.getContext(), "", banner.getUrl());
                                        }
                                    }
                                }
                            });

                        }
                    };
                }
            });
        } else {
            mRlBannerContainer.setVisibility(View.GONE);
        }


    }

    @Override
    public void showCouponCategories(List<CouponCategory> list) {
        // setCategories inserts the "recommend" entry into the list it is given, so the caller's
        // list is changed and a null list would throw. The adapter and view pager are set again so
        // the tab strip rebuilds its tabs from the new titles.
        couponPagerAdapter.setCategories(list);
        mViewPager.setAdapter(couponPagerAdapter);
        mTabLayout.setViewPager(mViewPager);
        couponPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Pages one coupon list per category, and the first page is always "recommend" with the code
     * "". Fragments are cached by category code so that sort changes can reach pages that already
     * exist.
     */
    static class CouponPagerAdapter extends FragmentPagerAdapter {
        private List<CouponCategory> list = new ArrayList<>();
        private String sortKey;
        private int sortOrder = -1;
        /**
         * Keyed by category code, so categories that share a code share one fragment.
         */
        private Map<String, CouponListFragment2> fragmentCache = new HashMap<>();

        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
            //首位固定为“推荐”分类，code为空
            CouponCategory all = new CouponCategory();
            all.setCode("");
            all.setName("推荐");
            list.add(0, all);
        }

        public String getCategoryCode(int pos) {
            return list.get(pos).getCode();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the cached fragment for this code if there is one. Otherwise it builds a new
            // one with the current sort, so pages created after a sort change still match it.
            CouponListFragment2 fragment = fragmentCache.get(list.get(position).getCode());
            if (fragment != null) {
                return fragment;
            }
            fragment = CouponListFragment2.newInstance(list.get(position).getCode(), sortKey, sortOrder);
            fragmentCache.put(list.get(position).getCode(), fragment);
            return fragment;
        }

        @Override
        public long getItemId(int position) {
            // Bases item ids on the category code and not on position, so after a category reload
            // a page is matched to its category's fragment. String.valueOf turns a null code into
            // "null", so it does not throw.
            return String.valueOf(list.get(position).getCode()).hashCode();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment that the FragmentManager already holds instead
            // of calling getItem, so the cache is updated with whatever instance is actually
            // attached.
            Object item = super.instantiateItem(container, position);
            fragmentCache.put(list.get(position).getCode(), (CouponListFragment2) item);
            return item;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position).getName();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        /**
         * Stores the sort for fragments created later and forwards it to each cached fragment,
         * including ones that are not visible now.
         */
        public void updateSort(String sortKey, int sortOrder) {
            this.sortKey = sortKey;
            this.sortOrder = sortOrder;
            Iterator<String> iterator = fragmentCache.keySet().iterator();
            while (iterator.hasNext()) {
                fragmentCache.get(iterator.next()).updateSort(sortKey, sortOrder);
            }
        }

        /**
         * Replaces the whole list but keeps fragmentCache, so a reloaded category with the same
         * code reuses its earlier fragment.
         */
        public void setCategories(List<CouponCategory> list) {
            CouponCategory all = new CouponCategory();
            all.setCode("");
            all.setName("推荐");
            list.add(0, all);
            this.list = list;
        }
    }

    /**
     * Two fixed group-buy pages. titles and statuses are paired by index, and getCount uses
     * titles.length, so both arrays must stay the same length.
     */
    static class GrouponPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{"进行中", "准备中"};
        private int[] statuses = new int[]{20, 10};

        public GrouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new list fragment built with the status code at the same index as
            // its title.
            return GrouponListFragment.newInstance(statuses[position]);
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
    }

    /**
     * Same two-page layout as the group-buy adapter, but it builds flash-sale list fragments. The
     * titles and statuses arrays are paired by index in the same way.
     */
    static class SeckillPagerAdapter extends FragmentPagerAdapter {
        private String[] titles = new String[]{"进行中", "准备中"};
        private int[] statuses = new int[]{20, 10};

        public SeckillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return SecKillListFragment.newInstance(statuses[position]);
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
    }

}
