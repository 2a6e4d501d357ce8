/*
 * Shows the details of one flash-sale (seckill) activity notice, looked up by the id passed to
 * start. init reads the id and calls refresh(true). The overridden requestData asks the presenter
 * to load that id, and the presenter answers through showDetail, which fills the text fields.
 * showDetail also builds two dynamic sections: a row of store chips, and district groups of
 * address chips.
 */
package com.m1248.android.mall.activity.seckill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetSecKillActivityNotifyResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.presenter.seckill.SecKillActivityNotifyDetailPresenter;
import com.m1248.android.mall.presenter.seckill.SecKillActivityNotifyDetailPresenterImpl;
import com.m1248.android.mall.presenter.seckill.SecKillActivityNotifyDetailView;
import com.m1248.android.mall.util.MoneyFormatter;

import java.util.List;

/**
 * The presenter is created through createDetailPresenter, so the cast in requestData relies on
 * that method returning a SecKillActivityNotifyDetailPresenter.
 */
public class SecKillActivityNotifyDetailActivity extends MBaseActivity implements SecKillActivityNotifyDetailView{
    private static final String EXTRA_KEY_ID = "key_id";
    /**
     * Holds -1 when the intent has no EXTRA_KEY_ID, and that -1 is still sent to loadDetail.
     */
    private int id;
    @BindView(R.id.tv_name)
    TextView mTvName;//商品名称
    @BindView(R.id.tv_from)
    TextView mTvFrom;//商品来源
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;//联系方式
    @BindView(R.id.tv_datetime)
    TextView mTvDateTime;//活动日期
    @BindView(R.id.tv_subsidy)
    TextView mTvSubSidy;//补贴
    @BindView(R.id.tv_stock)
    TextView mTvStock;//库存
    @BindView(R.id.tv_price)
    TextView mTvPrice;//售价
    @BindView(R.id.ly_shop)
    View lyShop;//购买商城
    @BindView(R.id.shop_container)
    FlexboxLayout mFlShopContainer;//商铺列表
    @BindView(R.id.ly_areas)
    LinearLayout mLyAreas;//活动区域
    @BindView(R.id.ly_area_container)
    LinearLayout mLyAreaContainer;//活动区域容器
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createDetailPresenter();
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, SecKillActivityNotifyDetailActivity.class);
        intent.putExtra(EXTRA_KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("活动详情");
        // The id has to be read before refresh, because refresh leads to requestData, which passes
        // this field to the presenter.
        id = getIntent().getIntExtra(EXTRA_KEY_ID, -1);
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean autoLoad, boolean isRefresh) {
        // Runs the base class's paging bookkeeping first. The page and flag arguments are then
        // ignored, since the detail loads as a single object by id.
        super.requestData(page, autoLoad, isRefresh);
        ((SecKillActivityNotifyDetailPresenter) presenter).loadDetail(id);
    }

    @NonNull
    public SecKillActivityNotifyDetailPresenter createDetailPresenter() {
        return new SecKillActivityNotifyDetailPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_seckill_activity_notify_detail;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void showDetail(GetSecKillActivityNotifyResult result) {
        GetSecKillActivityNotifyResult.SeckillProduct seckillProduct = result.getSeckillProduct();
        this.mTvName.setText(seckillProduct.getName());
        this.mTvFrom.setText(seckillProduct.getDistributeName());
        this.mTvMobile.setText(seckillProduct.getDistributeMobile());
        // Puts the start time and end time on separate lines, joined by "至" ("to").
        this.mTvDateTime.setText(seckillProduct.getStartTime() + "\n至" + seckillProduct.getEndTime());
        this.mTvStock.setText(seckillProduct.getStock() + "件");
        this.mTvSubSidy.setText(MoneyFormatter.formatPlainPrice(seckillProduct.getSubsidyPrice()) + "/件");
        this.mTvPrice.setText(MoneyFormatter.formatPlainPrice(seckillProduct.getPrice()));
        String storeNames = seckillProduct.getStoreNames();
        // Store names arrive as one comma-separated string. For example, "A,B" gives two chips.
        // When the string is empty or null, the whole store section is hidden.
        if(!TextUtils.isEmpty(storeNames)){
            String[] stores = storeNames.split(",");
            // Clears the chips from any earlier call, so a reload does not add the same stores
            // twice.
            this.mFlShopContainer.removeAllViews();
            for(String store:stores){
                View view = inflateView(R.layout.item_seckill_shop);
                TextView tvName = view.findViewById(R.id.tv_item);
                tvName.setText(store);
                mFlShopContainer.addView(view);
            }
            this.lyShop.setVisibility(View.VISIBLE);
        }else {
            this.lyShop.setVisibility(View.GONE);
        }
        List<GetSecKillActivityNotifyResult.SeckillPromotion> seckillPromotionList = seckillProduct.getSeckillPromotionList();
        // A null or empty promotion list hides the area section completely.
        if(seckillPromotionList!=null&&seckillPromotionList.size()>0){
            mLyAreas.setVisibility(View.VISIBLE);
            mLyAreaContainer.removeAllViews();
            // districtId starts at 0, but the null flexboxLayout still forces a group header for
            // the first promotion, even if its district id is also 0.
            int districtId = 0;
            FlexboxLayout flexboxLayout = null;
            // Only neighbouring entries are merged. Districts in the order 5,5,7,5 give three
            // groups: 5 with two chips, 7 with one, and then 5 again with one, so the list must
            // already be sorted by district for each district to appear once.
            for (GetSecKillActivityNotifyResult.SeckillPromotion promotion:seckillPromotionList){
                // start a new district group whenever the district changes
                if(flexboxLayout==null || districtId != promotion.getDistrictId()){
                    View view = inflateView(R.layout.item_seckill_areas);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    flexboxLayout = view.findViewById(R.id.flx_container);
                    // Empties the flex container of the new group before its chips are added.
                    flexboxLayout.removeAllViews();
                    tvName.setText(promotion.getDistrictName());
                    mLyAreaContainer.addView(view);
                    districtId = promotion.getDistrictId();
                }
                if(flexboxLayout!=null){
                    View item = inflateView(R.layout.item_seckill_shop);
                    TextView tvName = item.findViewById(R.id.tv_item);
                    // Each promotion adds one chip showing its address name to the current
                    // district group.
                    tvName.setText(promotion.getAddressName());
                    flexboxLayout.addView(item);
                }
            }
        }else {
            this.mLyAreas.setVisibility(View.GONE);
        }
    }

}
