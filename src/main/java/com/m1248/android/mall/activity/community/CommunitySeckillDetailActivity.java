/*
 * Shows a seckill item's detail in top and bottom fragments inside a DragLayout, with data from a
 * detail presenter and a share action. start puts the SecKill and the Wechat record into the
 * intent, and init reads them, adds both fragments, maps page drags to a display type and starts a
 * refresh. requestData loads the product by the seckill's community product id, and
 * showProductDetail hands the result and both parcelables to the fragments. share builds a link
 * from tenant, community, shop and a remapped channel, and a description that carries the
 * formatted seckill price.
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
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.fragment.community.detail.seckill.CommunitySeckillDetailBottomFragment;
import com.m1248.android.mall.fragment.community.detail.seckill.CommunitySeckillDetailTopFragment;
import com.m1248.android.mall.model.community.SecKill;
import com.m1248.android.mall.model.community.ShopCoupon;
import com.m1248.android.mall.widget.ShareHelper;
import com.m1248.android.mall.widget.pullnext.DragLayout;

import java.util.List;

public class CommunitySeckillDetailActivity extends MBaseActivity implements DetailView {

    /**
     * Intent extra keys shared by start and init; renaming one side breaks the lookup.
     */
    private static final String SECKILL_KEY = "key_seckill";
    private static final String WECHAT_KEY = "key_wechat";

    @BindView(R.id.drag_layout)
    DragLayout mDragLayout;

    private SecKill seckill;
    private GetCommunityWechatInfoResult.Wechat wechat;

    private CommunitySeckillDetailTopFragment topFragment;
    private CommunitySeckillDetailBottomFragment bottomFragment;

    @Override
    protected int getLayoutRes() {
        // The layout must contain drag_layout and the top and bottom containers that init fills.
        return R.layout.activity_community_coupon_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // requestData casts this presenter to DetailPresenter, so createDetailPresenter must
        // return that type.
        return createDetailPresenter();
    }

    public static void start(Context context, SecKill seckill, GetCommunityWechatInfoResult.Wechat wechat) {
        Intent intent = new Intent(context, CommunitySeckillDetailActivity.class);
        intent.putExtra(SECKILL_KEY, seckill);
        intent.putExtra(WECHAT_KEY, wechat);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("详情");
        // Read before refresh(true), since requestData dereferences seckill and clickShare needs
        // both fields.
        seckill = getIntent().getParcelableExtra(SECKILL_KEY);
        wechat = getIntent().getParcelableExtra(WECHAT_KEY);
        topFragment = new CommunitySeckillDetailTopFragment();
        bottomFragment = new CommunitySeckillDetailBottomFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.top, topFragment)
                .add(R.id.bottom, bottomFragment)
                .commit();
        // The next page sets display type 1 on both fragments; going back sets only the bottom
        // fragment to 0.
        mDragLayout.setNextPageListener(new DragLayout.NextPageListener() {
            @Override
            public void onNextPage() {
                if(topFragment!=null){
                    topFragment.setDisplayType(1);
                }
                if(bottomFragment!=null){
                    bottomFragment.setDisplayType(1);
                }
            }

            @Override
            public void onPreviousPage() {
                if(bottomFragment!=null){
                    bottomFragment.setDisplayType(0);
                }
            }
        });
        refresh(true);
    }

    @Override
    protected void requestData(int loadActionId, boolean isRefresh, boolean isPullRefresh) {
        // After super, the presenter loads the product by seckill's community product id, with
        // isRefresh passed through.
        super.requestData(loadActionId, isRefresh, isPullRefresh);
        ((DetailPresenter) presenter).loadProductDetail(isRefresh, seckill.getCommunityProductId());
    }

    @NonNull
    public DetailPresenter createDetailPresenter() {
        return new DetailPresenterImpl();
    }
    @Override
    public void showProductDetail(GetCommunityProductDetailResult result) {
        // The two fragments use different method names but receive the same result, seckill and
        // wechat.
        topFragment.bindData(result,seckill,wechat);
        bottomFragment.setData(result,seckill,wechat);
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
        // With either parcelable missing there is nothing to share, so the tap is ignored.
        if (seckill == null || wechat == null) {
            return;
        }
        share(seckill, wechat);
    }

    private void share(SecKill seckill, GetCommunityWechatInfoResult.Wechat wechat){
        int tenantId = wechat.getTenantId();
        int communityId = Application.getInstance().getShop().getCommunityId();
        // The channel is remapped on the next line: 10 becomes 20, 20 becomes 30, 40 becomes 10,
        // and any other value, for example 30, becomes 0.
        int channel = seckill.getChannel();
        // the share link uses its own channel codes
        channel = channel==10?20:channel==20?30:channel==40?10:0;
         // tenantId fills both tenantId and tenantShopId, communityId comes from the application's
         // current shop, and the seckill's own community id goes to shopCommunityId. For example,
         // tenant 5, app community 7, seckill 9 and channel 40 give
         // tenantId=5&tenantShopId=5&communityId=7&id=9&channel=10.
         String  url = String.format("http://h5.mall.example/h5/zone/skProductDetail?isPartner=true&tenantId=%d&tenantShopId=%d&communityId=%d&id=%d&channel=%d&supplierShopId=%d&shopCommunityId=%d",tenantId,tenantId,communityId,seckill.getId(),channel,seckill.getShopId(),seckill.getCommunityId());
        // The description embeds the seckill price as formatted by MoneyFormatter.
        new ShareHelper(this, seckill.getProductTitle(), url, String.format("价格低至:%s秒杀活动,快来抢购,数量有限~", MoneyFormatter.formatPlainPrice(seckill.getSeckillPrice())), seckill.getProductMainThumbnail(), new ShareHelper.EmptyShareCallback() {

        }).showShareDialog(6);
    }
}
