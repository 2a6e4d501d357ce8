/*
 * Shows a group-buy item's detail in top and bottom fragments stacked in a DragLayout, with data
 * from a detail presenter and a share action. start packs the Groupon and the Wechat record into
 * the intent. init reads them back, adds both fragments, maps page drags to the fragments' tab
 * index and starts a refresh. requestData asks the presenter for the product by the groupon's
 * community product id, and showProductDetail passes the result and both parcelables to each
 * fragment. Sharing builds a link from the wechat tenant, the app's current shop community and the
 * groupon id.
 */
package com.m1248.android.mall.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetCommunityProductDetailResult;
import com.m1248.android.mall.api.result.GetCommunityWechatInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.community.DetailPresenter;
import com.m1248.android.mall.mvp.community.DetailPresenterImpl;
import com.m1248.android.mall.mvp.community.DetailView;
import com.m1248.android.mall.fragment.community.detail.groupon.CommunityGrouponDetailBottomFragment;
import com.m1248.android.mall.fragment.community.detail.groupon.CommunityGrouponDetailTopFragment;
import com.m1248.android.mall.model.community.Groupon;
import com.m1248.android.mall.model.community.ShopCoupon;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.mall.widget.pullnext.DragLayout;

import java.util.List;

public class CommunityGrouponDetailActivity extends MBaseActivity implements DetailView{

    /**
     * Intent extra keys; start writes and init reads the same two names, so they must stay in
     * step.
     */
    private static final String GROUPON_KEY = "key_groupon";
    private static final String WECHAT_KEY = "key_wechat";

    @BindView(R.id.drag_layout)
    DragLayout mDragLayout;

    private Groupon groupon;
    private GetCommunityWechatInfoResult.Wechat wechat;

    private CommunityGrouponDetailTopFragment topFragment;
    private CommunityGrouponDetailBottomFragment bottomFragment;

    @Override
    protected int getLayoutRes() {
        // The layout must hold drag_layout for the binding and the top and bottom containers that
        // init fills with fragments.
        return R.layout.activity_community_coupon_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // requestData casts the presenter back to DetailPresenter, so createDetailPresenter must
        // keep returning that type.
        return createDetailPresenter();
    }

    public static void start(Context context, Groupon groupon, GetCommunityWechatInfoResult.Wechat wechat){
        Intent intent = new Intent(context, CommunityGrouponDetailActivity.class);
        intent.putExtra(GROUPON_KEY, groupon);
        intent.putExtra(WECHAT_KEY, wechat);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("详情");
        // Both extras are read before refresh(true) because requestData dereferences groupon and
        // clickShare checks both fields.
        groupon = getIntent().getParcelableExtra(GROUPON_KEY);
        wechat = getIntent().getParcelableExtra(WECHAT_KEY);
        topFragment =new CommunityGrouponDetailTopFragment();
        bottomFragment =new CommunityGrouponDetailBottomFragment();
        // The fragments are also kept in fields, so the drag listener and showProductDetail call
        // them directly instead of looking them up.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.top,topFragment)
                .add(R.id.bottom,bottomFragment)
                .commit();
        // Dragging to the second page sets tab index 1 on both fragments; dragging back resets
        // only the bottom fragment to 0.
        mDragLayout.setNextPageListener(new DragLayout.NextPageListener() {
            @Override
            public void onNextPage() {
                if(topFragment!=null){
                    topFragment.setTabIndex(1);
                }
                if(bottomFragment!=null){
                    bottomFragment.setTabIndex(1);
                }
            }

            @Override
            public void onPreviousPage() {
                if(bottomFragment!=null){
                    bottomFragment.setTabIndex(0);
                }
            }
        });
        refresh(true);
    }
    @Override
    protected void requestData(int loadActionId, boolean isRefresh, boolean isPullRefresh) {
        // The presenter call after super loads the product by groupon's community product id and
        // passes isRefresh through unchanged.
        super.requestData(loadActionId, isRefresh, isPullRefresh);
        ((DetailPresenter)presenter).loadProductDetail(isRefresh,groupon.getCommunityProductId());
    }
    @NonNull
    public DetailPresenter createDetailPresenter(){
        return new DetailPresenterImpl();
    }

    @Override
    public void showProductDetail(GetCommunityProductDetailResult result) {
        // Both fragments receive the same result together with the two objects taken from the
        // intent.
        topFragment.showDetail(result,groupon,wechat);
        bottomFragment.showDetail(result,groupon,wechat);
    }

    @Override
    public void showShopCoupons(List<ShopCoupon> coupons) {

    }

    public void reload() {
        refresh(false);
    }


    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @OnClick(R.id.btn_share)
    void clickShare() {
        // Without either parcelable there is nothing to build a link or title from, so the click
        // does nothing.
        if (groupon == null || wechat == null) {
            return;
        }
        share(groupon,wechat);
    }
    private void share(Groupon groupon, GetCommunityWechatInfoResult.Wechat wechat){
        String url = buildShareUrl(groupon,wechat);
        // The title embeds wechat's name through %s, and the image is the groupon's thumbnail.
        new ShareHelper(this, String.format("火爆拼团(%s)",wechat.getName()),url,"邀请朋友一起拼团，更快成团~",groupon.getThumbnail(),new ShareHelper.EmptyShareCallback(){

        }).showShareDialog(8);
    }

    @NonNull
    private String buildShareUrl(Groupon groupon, GetCommunityWechatInfoResult.Wechat wechat) {
        String url;
        // tenantId fills both tenantId and tenantShopId, and communityId comes from the
        // application's current shop, not from the groupon. For example, tenant 5, shop community
        // 7 and groupon id 9 give the query tenantId=5&tenantShopId=5&communityId=7&id=9.
        int tenantId = wechat.getTenantId();
        int communityId = Application.getInstance().getShop().getCommunityId();
        url = String.format("http://h5.mall.example/h5/groupBook/infoDetail?tenantId=%d&tenantShopId=%d&communityId=%d&id=%d",tenantId,tenantId,communityId,groupon.getId());
        return url;
    }
}
