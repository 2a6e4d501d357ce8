/*
 * Lists community shop coupons and tracks which ones are picked for a batch share, up to five
 * through single toggles. toggleCoupon and toggleSelectAll change selectedCoupons, and setData and
 * clear reset it. Each of these tells the CouponSelectionListener through onSelectionChanged
 * before the list redraws. Rows only report taps through onCouponClick; they never change the
 * selection themselves.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.model.community.Coupon;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityCouponBatchShareAdapter extends BaseListAdapter {
    private List<Coupon> selectedCoupons = new ArrayList<Coupon>();
    private CouponSelectionListener listener;

    public CommunityCouponBatchShareAdapter(CouponSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Removing always succeeds. Adding is refused with a toast once five are selected: a sixth tap
     * with 5 selected leaves the selection untouched, notifies no listener and skips the redraw.
     */
    public void toggleCoupon(Coupon coupon) {
        if (selectedCoupons.contains(coupon)) {
            selectedCoupons.remove(coupon);
            LogUtils.print("remove");
        } else {
            if (selectedCoupons.size()>=5){
                Application.showToast("最多只能选择5张优惠券~");
                return;
            }
            selectedCoupons.add(coupon);
            LogUtils.print("add");
        }
        if (listener!=null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    public List<Coupon> getSelectedCoupons() {
        return selectedCoupons;
    }

    /**
     * Clears once the selection count reaches the data size; otherwise adds every coupon not yet
     * selected. No count limit is checked here, so 8 coupons with 2 selected end with all 8
     * selected.
     */
    public void toggleSelectAll() {
        if (selectedCoupons.size() >= getDataSize()) {
            selectedCoupons.clear();
        } else {
            for (Object item : getData()) {
                // skip coupons that are already selected
                if (!selectedCoupons.contains(item)) {
                    selectedCoupons.add((Coupon) item);
                }
            }
        }
        if (listener!=null) {
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }

    /**
     * The selection is emptied and reported before the new data reaches the base adapter.
     */
    @Override
    public void setData(List dList) {
        selectedCoupons.clear();
        if (listener!=null) {
            listener.onSelectionChanged();
        }
        super.setData(dList);
    }

    @Override
    public void clear() {
        selectedCoupons.clear();
        if (listener!=null) {
            listener.onSelectionChanged();
        }
        super.clear();
    }

    @Override
    public BaseViewHolder createHolder(int position, int listPosition, ViewGroup parent) {
        return createViewHolder(position, listPosition, parent);
    }

    @Override
    public void bindHolder(int position, BaseViewHolder holder, int listPosition, Object item) {
        bindCouponHolder(position, (ViewHolder) holder, listPosition, (Coupon) item);
    }

    /**
     * Sets the checkbox from selectedCoupons. The row click is rebound on every bind, so it
     * reports the coupon this row currently shows.
     */
    public void bindCouponHolder(int position, ViewHolder h, int listPosition, final Coupon coupon) {
        ImageLoader.loadGrayPlaceholder(h.image, coupon.getMainThumbnail());
        h.title.setText(coupon.getTitle());
        h.location.setText(coupon.getShopName());
        h.earn.setText(MoneyFormatter.formatPlainPrice(coupon.getCouponPrice()));
        h.orgPrice.setText(MoneyFormatter.formatPlainPrice(coupon.getPrice()));
        KeyboardUtils.strikeThrough(h.orgPrice);
        h.price.setText(MoneyFormatter.formatPlainPrice(coupon.getAmount()));
        h.share.setText("赚:" + MoneyFormatter.formatPlainPrice(coupon.getProfitAmount()));
        if (selectedCoupons.contains(coupon)) {
            h.check.setImageResource(R.mipmap.ic_checkbox_on);
        } else {
            h.check.setImageResource(R.mipmap.ic_checkbox_off);
        }
        h.getRootView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCouponClick(coupon);
                }
            }
        });
    }

    public ViewHolder createViewHolder(int position, int listPosition, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_community_shop_coupon_batch_share), position);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.iv_check)
        ImageView check;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_location)
        TextView location;
        @BindView(R.id.tv_earn)
        TextView earn;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_org_price)
        TextView orgPrice;
        @BindView(R.id.tv_share)
        TextView share;

        public ViewHolder(View itemView, int position) {
            super(itemView, position);
        }
    }

    /**
     * The adapter fires onSelectionChanged after every selection change and reset it makes, even a
     * reset of an already empty selection.
     */
    public interface CouponSelectionListener {
        void onCouponClick(Coupon coupon);
        void onSelectionChanged();
    }

}
