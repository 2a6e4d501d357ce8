/*
 * Shows community shop seckill (flash sale) offers in a recycler list, one row per SecKill item.
 * onCreateItemViewHolder inflates the seckill row, and onBindItemViewHolder casts the holder and
 * item and fills in the image, title, prices, a stock label and a stock progress bar. As in the
 * groupon adapter, an area line lists the promotion places when they cover only part of the place
 * setting given through setPlaceSetting. Share and row taps go to the SecKillClickListener from
 * the constructor.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetGeneralizePlaceSettingResult;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.SecKill;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.List;

public class CommunityShopSecKillAdapter extends BaseRecyclerAdapter {
    /**
     * Null until setPlaceSetting runs. Until then no row shows its area line.
     */
    private GetGeneralizePlaceSettingResult placeSetting;

    public void setPlaceSetting(GetGeneralizePlaceSettingResult placeSetting) {
        this.placeSetting = placeSetting;
        // Rebinds every row so that visible area lines reflect the new setting.
        notifyDataSetChanged();
    }

    private SecKillClickListener listener;

    public CommunityShopSecKillAdapter(SecKillClickListener listener) {
        this.listener = listener;
    }

    protected ViewHolder createSecKillHolder(ViewGroup parent, int viewType) {
        View lv = inflateView(parent, R.layout.list_cell_community_shop_seckill);
        return new ViewHolder(lv, viewType);
    }

    protected void bindSecKill(ViewHolder holder, int position, final SecKill secKill) {
        ImageLoader.loadGrayPlaceholder(holder.image, secKill.getProductMainThumbnail());
        holder.title.setText(secKill.getProductTitle());
        // The seckill price is shown as the current price, and the SKU price as the struck-through
        // original price.
        holder.price.setText(MoneyFormatter.formatPlainPrice(secKill.getSeckillPrice()));
        holder.orgPrice.setText(MoneyFormatter.formatPlainPrice(secKill.getSkuPrice()));
        KeyboardUtils.setStrikeThrough(holder.orgPrice);
        // The label uses getTotalProductStock, so a value of 12 reads "仅剩12件" ("only 12 left").
        holder.stock.setText("仅剩" + secKill.getTotalProductStock() + "件");
        //0 以上
        float rs = 0;
        // The bar fill is getTotalProductStock divided by getStock, kept between 0 and 1. For
        // example, 30 over 120 gives 0.25.
        int stock = secKill.getStock();
        // When stock is 0 or negative, the division is skipped and the ratio stays 0, which avoids
        // dividing by zero and leaves the bar empty.
        if (stock > 0) {
            rs = secKill.getTotalProductStock() * 1.0f / secKill.getStock();
            // A quotient above 1, such as 150 over 100, is capped at a full bar.
            if (rs > 1) {
                rs = 1;
            } else if (rs < 0) {
                rs = 0;
            }
        }
        // With a max of 100 the progress is a percentage, truncated toward zero. A ratio of 0.257
        // gives 25.
        holder.pbStock.setMax(100);
        holder.pbStock.setProgress((int) (rs * 100));
        // Replaced on each bind so that a recycled row reports the seckill it currently shows.
        holder.share.setOnClickListener(v -> onShareClicked(secKill, v));
        String promotionText = buildPromotionText(secKill.getSeckillPromotionList());
        holder.area.setText(promotionText);
        // GONE whenever buildPromotionText returns null.
        holder.area.setVisibility(TextUtils.isEmpty(promotionText) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(secKill);
                }
            }
        });
    }

    private void onShareClicked(SecKill secKill, View v) {
        if (listener != null) {
            listener.onShareClick(secKill);
        }
    }

    /**
     * Builds the same place list as the groupon adapter, but the text ends in "有效" ("valid")
     * rather than "奖励有效" ("reward valid"). It returns null when the inputs are missing or when the
     * valid promotions cover every configured place.
     */
    private String buildPromotionText(List<SecKill.Promotion> promotions) {
        if (promotions != null && promotions.size() > 0 && placeSetting != null && placeSetting.getPromotionList() != null) {
            StringBuffer sb = new StringBuffer();
            int len = 0;
            for (SecKill.Promotion promotion : promotions) {
                //子地点有效，才加入城市拼接
                if (promotion.isValid()) {
                    // A comma is added before each entry after the first one.
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append(",");
                    }
                    sb.append(promotion.getDistrictName());
                    sb.append(promotion.getAddressName());
                    len++;
                }
            }
            // For example, 2 valid promotions out of 4 configured places give "仅推广:“A区X路,B区Y路”有效".
            // With 0 or 4 valid promotions, the method returns null.
            if (len > 0 && len < placeSetting.getPromotionList().size()) {
                return "仅推广:“" + sb.toString() + "”有效";
            }
        }
        return null;
    }

    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.iv_image) ImageView image;
        @BindView(R.id.tv_title) TextView title;
        @BindView(R.id.tv_org_price) TextView orgPrice;
        @BindView(R.id.tv_price) TextView price;
        /**
         * Bound to the share layout, not to a text view, so only its click listener is set.
         */
        @BindView(R.id.ly_share) View share;
        @BindView(R.id.tv_less_stock) TextView stock;
        @BindView(R.id.pb_stock) ProgressBar pbStock;
        @BindView(R.id.tv_area) TextView area;  //推广地区

        public ViewHolder(View itemView, int position) {
            super(position, itemView);
        }
    }

    @Override
    protected void onBindItemViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position, Object item) {
        // Any item that is not a SecKill, or any holder not made by onCreateItemViewHolder, throws
        // ClassCastException here.
        bindSecKill((CommunityShopSecKillAdapter.ViewHolder) holder, position, (SecKill) item);
    }

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createSecKillHolder(parent, viewType);
    }

    /**
     * Both callbacks receive the seckill bound to the tapped row.
     */
    public interface SecKillClickListener {
        void onShareClick(SecKill secKill);

        void onItemClick(SecKill secKill);
    }
}
