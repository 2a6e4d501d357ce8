/*
 * Pages coupons from the coupon center, lets the user select any number of them, and shares the
 * selection as one link. The base list activity fetches pages through requestCoupons. The adapter
 * tracks the selection and calls back onSelectionChanged, which toggles the submit button and the
 * check-all icon. Sharing needs the shop's share info (wechat). If that info is not loaded yet,
 * the selection is parked in a field and loadWechatInfo(1) is called. The result arrives in
 * onWechatInfoLoaded, which completes the share and caches the info for later submits.
 */
package com.m1248.android.mall.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.CommunityCouponBatchShareAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.BaseListClientActivityV2;
import com.m1248.android.mall.mvp.community.BatchSharePresenter;
import com.m1248.android.mall.mvp.community.BatchSharePresenterImpl;
import com.m1248.android.mall.mvp.community.BatchShareView;
import com.m1248.android.mall.util.StringUtils;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.Banner;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.widget.ShareHelper;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityCouponBatchShareActivity extends BaseListClientActivityV2<GetBaseListPageResultV2<Coupon>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Coupon>>, BatchShareView, BatchSharePresenter> implements CommunityCouponBatchShareAdapter.CouponSelectionListener, BatchShareView {
    private static final String KEY_CATCODE = "key_catcode";
    @BindView(R.id.ly_bottom)
    View lyBottom;
    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.root)
    View mRoot;
    /**
     * Optional category filter taken from the launching intent. When it is null or empty,
     * requestCoupons sends no catCode.
     */
    private String catCode;
    private GetCommunityWechatInfoResult.Wechat wechat;
    /**
     * Holds the selection only while share info is being fetched. onWechatInfoLoaded reads it
     * back.
     */
    private List<Coupon> selectedCoupons;

    @NonNull
    public BatchSharePresenter createCouponPresenter() {
        return new BatchSharePresenterImpl();
    }

    @Override
    @NonNull
    public BatchSharePresenter createPresenter() {
        return createCouponPresenter();
    }

    public static void start(Context context, String catCode) {
        Intent intent = new Intent(context, CommunityCouponBatchShareActivity.class);
        intent.putExtra(KEY_CATCODE, catCode);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("批量分享");
        catCode = getIntent().getStringExtra(KEY_CATCODE);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new CommunityCouponBatchShareAdapter(this);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public String getEmptyText() {
        return "暂无数据~";
    }

    @Override
    protected boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_community_shop_coupon_batch_share;
    }

    @Override
    public void showBanners(List<Banner> banners) {

    }

    @OnClick(R.id.tv_check_all)
    void clickCheckAll() {
        ((CommunityCouponBatchShareAdapter)getAdapter()).toggleSelectAll();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        List<Coupon> selectedCoupons = ((CommunityCouponBatchShareAdapter)getAdapter()).getSelectedCoupons();
        // With nothing selected the click does nothing and gives no feedback. onSelectionChanged
        // also disables the button in that state.
        if (selectedCoupons == null || selectedCoupons.size() <= 0) {
            return;
        }
        // Once an earlier load has cached the share info, the share dialog opens at once without
        // another presenter call.
        if (wechat != null) {
            shareCoupons(selectedCoupons, wechat);
        } else {
            // share info is loaded first; sharing continues in onWechatInfoLoaded
            this.selectedCoupons = selectedCoupons;
            ((BatchSharePresenter)presenter).loadWechatInfo(1);
        }
    }

    public View getRoot() {
        return mRoot;
    }

    @Override
    public void onSelectionChanged() {
        // Check-all shows as on when the selected count reaches the number of items loaded so far.
        // For example, 5 of 5 turns it on and 3 of 5 leaves it off. Items not yet paged in are not
        // counted.
        int totalCount = getAdapter().getDataSize();
        List<Coupon> selectedCoupons = ((CommunityCouponBatchShareAdapter)getAdapter()).getSelectedCoupons();
        if (selectedCoupons != null && selectedCoupons.size() > 0) {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
            if (selectedCoupons.size() >= totalCount) {
                mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_on, 0, 0, 0);
            } else {
                mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_off, 0, 0, 0);
            }
        } else {
            mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_off, 0, 0, 0);
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.setBackgroundResource(R.drawable.gray_round_big_bg);
        }
    }

    @Override
    public void onCouponClick(Coupon coupon) {
        ((CommunityCouponBatchShareAdapter)getAdapter()).toggleCoupon(coupon);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Coupon>>> requestCoupons(ApiService apiService, int pageNo, int pageSize) {
        // The page number and page size come from the base list class. The access token and
        // current user id go with every request.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(catCode)) {
            params.put("catCode", catCode);
        }
        return apiService.getCouponCenter(params, pageNo, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void onWechatInfoLoaded(int action, GetCommunityWechatInfoResult.Wechat wechat) {
        // The result is stored even when it is null, so a null result clears any cached share
        // info. Only action 1, the value clickSubmit passes, goes on to share. Any other action
        // only updates the cache.
        this.wechat = wechat;
        if (action == 1) {
            // Bails out if no selection was parked, so a load that was not started by submit opens
            // no dialog.
            if (selectedCoupons == null || selectedCoupons.size() <= 0) {
                return;
            }
            if (wechat == null) {
                Application.showToast("没有获取到分享信息~");
                return;
            }
            shareCoupons(selectedCoupons, this.wechat);
        }
    }

    private void shareCoupons(final List<Coupon> selectedCoupons, GetCommunityWechatInfoResult.Wechat wechat) {
        // The title, thumbnail and couponShopCommunityId all come from the first selected coupon.
        // The other coupons appear only through their product ids in the link.
        final Coupon coupon=selectedCoupons.get(0);
        int tenantId = wechat.getTenantId();
        // getCurrentUserResult().getShop() is dereferenced without a null check, so sharing needs
        // a current user who has a shop.
        int communityId = Application.getCurrentUserResult().getShop().getCommunityId();
        long shopId = Application.getCurrentUserResult().getShop().getId();
        // tenantId fills both tenantId and tenantShopId. The coupon parameter carries the product
        // ids of every selected coupon, joined by StringUtils.joinLongs. The community and shop ids
        // come from the current user's shop.
        String url = String.format("http://h5.mall.example/h5/zone/mall?isPartner=true&tenantId=%d&tenantShopId=%d&communityId=%d&couponShopId=%d&coupon=%s&couponShopCommunityId=%d", tenantId, tenantId, communityId, shopId,
                StringUtils.joinLongs(selectedCoupons.size(), new StringUtils.LongAccessor() {
                    @Override
                    public long getLong(int index) {
                        return selectedCoupons.get(index).getProductId();
                    }
                }), coupon.getShopCommunityId());
        // For a share-info name A and a coupon titled B, the title reads "A：B " followed by the
        // amount as MoneyFormatter.formatPlainPrice renders it, then "元优惠券".
        String title = String.format("%s：%s %s元优惠券", wechat.getName(), coupon.getTitle(), MoneyFormatter.formatPlainPrice(coupon.getAmount()));
        ShareHelper shareDialog = new ShareHelper(CommunityCouponBatchShareActivity.this, title, url, "用券购买，省钱就是这么简单", coupon.getMainThumbnail(), new ShareHelper.EmptyShareCallback() {
        });
        shareDialog.showShareDialog(6);
    }
}
