/*
 * Fills the top part of a product page: a thumbnail carousel, title, subtitle, current and
 * struck-through market price, stock, sold count and a list of SKU rows. initViews makes the
 * preview area a square as tall as the screen is wide and installs an empty adapter.
 * setGoodsDetail stores the result and, only when the fragment is added and its views exist,
 * rebuilds the carousel and fills every view. If the detail arrives before initViews, it is stored
 * but nothing is drawn, because initViews does not apply it again.
 */
package com.m1248.android.mall.fragment;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.GoodsThumbnailPagerAdapter;
import com.m1248.android.mall.api.result.GetGoodsDetailResult;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.SKU;
import com.tmall.ultraviewpager.UltraViewPager;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.widget.indicator.CirclePageIndicator;

public class GoodsDetailBaseInfoFragment extends BaseFragment {
    @BindView(R.id.rl_preview)
    View rlPreview;
    @BindView(R.id.banner_view_pager)
    UltraViewPager mViewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_desc)
    TextView mTvDesc;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_org_price)
    TextView mTvOrgPrice;
    @BindView(R.id.tv_award)
    TextView mTvAward;
    @BindView(R.id.tv_kd)
    TextView mTvKD;
    @BindView(R.id.tv_sold_count)
    TextView mTvSoldCount;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    @BindView(R.id.ly_spec_container)
    LinearLayout mLySpecContainer;
    @BindView(R.id.ly_spec)
    View lySpec;
    @BindView(R.id.ly_spec_1)
    View lySpecLine1;
    @BindView(R.id.ly_spec_2)
    View lySpecLine2;
    /**
     * Replaced with a new instance each time setGoodsDetail draws.
     */
    GoodsThumbnailPagerAdapter adapter;
    /**
     * Set in initViews. It keeps setGoodsDetail from touching views that are not bound yet.
     */
    private boolean viewCreated;

    private GetGoodsDetailResult goodsDetail;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_goods_detail_base_info;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the carousel's auto-scroll timer when the fragment is destroyed.
        mViewPager.disableAutoScroll();
    }

    @Override
    protected void initViews(View view) {
        viewCreated = true;
        // The width fills the parent and the height equals the screen width in pixels. On a
        // 1080-pixel-wide screen the preview is 1080 pixels tall, so it is square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) KeyboardUtils.getScreenWidth());
        rlPreview.setLayoutParams(params);
        adapter = new GoodsThumbnailPagerAdapter();
        mViewPager.setAdapter(adapter);
    }

    public void setGoodsDetail(GetGoodsDetailResult goodsDetail) {
        this.goodsDetail = goodsDetail;
        // Both conditions are required. isAdded alone does not mean initViews has run and bound
        // the views.
        if (isAdded() && viewCreated) {
            // The adapter must be set before initIndicator so the indicator is built for the
            // current pages.
            adapter = new GoodsThumbnailPagerAdapter();
            adapter.setThumbnails(goodsDetail.getProduct().getThumbnailsArray());
            mViewPager.setAdapter(adapter);
            mViewPager.initIndicator();
            // 设置轮播进度相关参数
            mViewPager.getIndicator().setIndicatorPadding((int) KeyboardUtils.dp2px(KeyboardUtils.dp2px(3.0f)))
                    .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(getResources().getColor(R.color.main_orange))
                    .setNormalColor(getResources().getColor(R.color.gray))
                    .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
            mViewPager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
            mViewPager.getIndicator().setMargin(0, 0, 0, (int) KeyboardUtils.dp2px(6));//设置指示器的位置和padding值
            mViewPager.getIndicator().build();//构造
            // Looping and a 2000 ms auto-scroll apply only with two or more thumbnails. With one
            // or none, both are turned off so a single image stays still.
            if (adapter.getCount() > 1) {
                mViewPager.setInfiniteLoop(true);
                mViewPager.setAutoScroll(2000);
            } else {
                mViewPager.setInfiniteLoop(false);
                mViewPager.disableAutoScroll();
            }
            mTvTitle.setText(goodsDetail.getProduct().getTitle());
            mTvDesc.setText(goodsDetail.getProduct().getSubtitle());
            // TextUtils.isEmpty treats a null or empty subtitle the same way and hides the line.
            mTvDesc.setVisibility(TextUtils.isEmpty(goodsDetail.getProduct().getSubtitle()) ? View.GONE : View.VISIBLE);
            // setFlags replaces all paint flags, including anti-aliasing, so anti-aliasing is
            // switched back on in the next step.
            mTvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvOrgPrice.getPaint().setAntiAlias(true);
            mTvOrgPrice.setText(MoneyFormatter.formatYuanPrice(goodsDetail.getProduct().getMarketPrice()));
            // INVISIBLE rather than GONE, so a market price of zero or less keeps the price row's
            // layout unchanged.
            mTvOrgPrice.setVisibility(goodsDetail.getProduct().getMarketPrice() > 0 ? View.VISIBLE : View.INVISIBLE);
            if (goodsDetail.getShop() != null) {
                String logo = goodsDetail.getShop().getLogo();
                String shopName = goodsDetail.getShop().getName();
            }
            //规格选择
            lySpec.setVisibility(View.GONE);
            // The spec section and both divider lines start hidden. They are shown again only when
            // there is more than one SKU, so a null, empty or single-SKU list leaves them hidden.
            lySpecLine1.setVisibility(View.GONE);
            lySpecLine2.setVisibility(View.GONE);
            if (this.goodsDetail.getSkuList() != null && this.goodsDetail.getSkuList().size() > 0) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Clears the old rows first, so a repeated setGoodsDetail call does not add
                // duplicates.
                mLySpecContainer.removeAllViews();
                if (this.goodsDetail.getSkuList().size() > 1) {
                    for (SKU sku : this.goodsDetail.getSkuList()) {
                        View item = inflater.inflate(R.layout.item_goods_detail_spec, null);
                        TextView tvName = (TextView) item.findViewById(R.id.tv_name);
                        TextView tvPrice = (TextView) item.findViewById(R.id.tv_price);
                        tvName.setText(sku.getSkuSpecName());
                        // Each row shows the SKU's own spec name and price, formatted the same way
                        // as the product price.
                        tvPrice.setText(MoneyFormatter.formatYuanPrice(sku.getPrice()));
                        mLySpecContainer.addView(item);
                    }
                    lySpec.setVisibility(View.VISIBLE);
                    lySpecLine1.setVisibility(View.VISIBLE);
                    lySpecLine2.setVisibility(View.VISIBLE);
                }
            }
            mTvPrice.setText(MoneyFormatter.formatYuanPrice(this.goodsDetail.getProduct().getPrice()));
            // Stock and sold count are put into formatted string resources.
            mTvStock.setText(getContext().getString(R.string.stock_format, this.goodsDetail.getProduct().getStock()));
            mTvSoldCount.setText(getResources().getString(R.string.sold_count_format_2, goodsDetail.getProduct().getSoldCount()));
        }
    }

    @OnClick(R.id.ly_spec)
    void clickSpec(){
    }

    private SKU findSkuBySpecs(String specs){
        if(TextUtils.isEmpty(specs))
            return null;
        if(goodsDetail == null || goodsDetail.getSkuList() == null || goodsDetail.getSkuList().size()  <= 0)
            return null;
        for(SKU sku : goodsDetail.getSkuList()){
            if(specs.equals(sku.getSpecs()))
                return sku;
        }
        return null;
    }

    public void setSelectedSpec(int selectedIndex) {

    }
}
