/*
 * Shows community shop coupons in a recycler list, one row per Coupon item. The base adapter calls
 * onCreateItemViewHolder, which inflates the coupon row into a ViewHolder, and then
 * onBindItemViewHolder, which casts the holder and the item and fills in the image, title, shop
 * name, prices and profit label. Taps on the share area and on the whole row are forwarded to the
 * CouponClickListener given to the constructor. With a null listener the rows still display, but
 * taps do nothing.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.Coupon;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class CommunityShopCouponAdapter extends BaseRecyclerAdapter{
    /**
     * May be null. Every click handler checks it before calling it.
     */
    private CouponClickListener listener;

    public CommunityShopCouponAdapter(CouponClickListener listener) {
        this.listener = listener;
    }

    /**
     * viewType is passed to the holder as its second constructor argument, and the holder forwards
     * it first to the base holder.
     */
    protected ViewHolder createCouponHolder(ViewGroup parent,int viewType) {
        View lv=inflateView(parent,R.layout.list_cell_community_shop_coupon);
        return new ViewHolder(lv,viewType);
    }

    /**
     * Runs on every bind, including for recycled rows. Both click listeners are therefore replaced
     * with new ones that capture this row's coupon, so taps never report an item the row showed
     * earlier.
     */
    protected void bindCoupon(ViewHolder holder,int position,final Coupon coupon){
        ImageLoader.loadGrayPlaceholder(holder.image,coupon.getMainThumbnail());
        holder.title.setText(coupon.getTitle());
        holder.location.setText(coupon.getShopName());
        holder.price.setText(MoneyFormatter.formatPlainPrice(coupon.getAmount()));
        // The profit amount is prefixed with "赚:" ("earn:"), so a formatted profit of 5 reads
        // "赚:5" in whatever form formatPlainPrice gives.
        holder.share.setText("赚:"+MoneyFormatter.formatPlainPrice(coupon.getProfitAmount()));
        holder.lyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onShareClick(coupon);
                }
            }
        });
        // The earn view shows the coupon price, while orgPrice shows the item price and is struck
        // through as the original price.
        holder.earn.setText(MoneyFormatter.formatPlainPrice(coupon.getCouponPrice()));
        holder.orgPrice.setText(MoneyFormatter.formatPlainPrice(coupon.getPrice()));
        KeyboardUtils.setStrikeThrough(holder.orgPrice);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(coupon);
                }
            }
        });
    }

    /**
     * The fields are filled by CommunityShopCouponAdapter$ViewHolder_ViewBinding, which looks each
     * one up by the id in its annotation. They are null until that binding has run.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.iv_image) ImageView image;
        @BindView(R.id.tv_title) TextView title;
        @BindView(R.id.tv_location) TextView location;
        @BindView(R.id.tv_earn) TextView earn;
        @BindView(R.id.tv_price) TextView price;
        @BindView(R.id.tv_share) TextView share;
        @BindView(R.id.ly_share) View lyShare;
        @BindView(R.id.tv_org_price) TextView orgPrice;

        public ViewHolder(View itemView,int position) {
            super(position,itemView);
        }
    }

    @Override
    protected void onBindItemViewHolder(BaseRecyclerAdapter.BaseViewHolder holder,int position,Object item) {
        // The casts assume the adapter holds only Coupon items and only holders made by
        // onCreateItemViewHolder. Any other item throws ClassCastException here.
        bindCoupon((ViewHolder)holder,position,(Coupon)item);
    }

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder onCreateItemViewHolder(ViewGroup parent,int viewType) {
        return createCouponHolder(parent,viewType);
    }

    /**
     * Callbacks for the two tappable parts of a row. Both receive the coupon bound to that row.
     */
    public interface CouponClickListener{
        void onShareClick(Coupon coupon);
        void onItemClick(Coupon coupon);
    }
}
