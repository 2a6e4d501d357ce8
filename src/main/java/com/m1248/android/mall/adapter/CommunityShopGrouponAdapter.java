/*
 * Shows community shop group-buy offers in a recycler list, one row per Groupon item.
 * onCreateItemViewHolder inflates the groupon row, and onBindItemViewHolder casts the holder and
 * item and fills in the prices, member count and profit. Each row can also show an area line
 * naming the places where the reward applies. That line is built by comparing the groupon's
 * promotion list with the place setting passed to setPlaceSetting. Share and row taps go to the
 * GrouponClickListener given to the constructor.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.api.result.GetGeneralizePlaceSettingResult;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.community.Groupon;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.List;

public class CommunityShopGrouponAdapter extends BaseRecyclerAdapter {
    /**
     * Null until setPlaceSetting is called. While it is null, buildPromotionText returns null and
     * every area line stays hidden.
     */
    private GetGeneralizePlaceSettingResult placeSetting;
    public void setPlaceSetting(GetGeneralizePlaceSettingResult placeSetting) {
        this.placeSetting = placeSetting;
        // Rebinds all rows so that area lines already on screen are rebuilt against the new
        // setting.
        notifyDataSetChanged();
    }

    private CommunityShopGrouponAdapter.GrouponClickListener listener;

    public CommunityShopGrouponAdapter(CommunityShopGrouponAdapter.GrouponClickListener listener) {
        this.listener = listener;
    }

    protected ViewHolder createGrouponHolder(ViewGroup parent, int viewType) {
        View lv = inflateView(parent, R.layout.list_cell_community_shop_groupon);
        return new ViewHolder(lv, viewType);
    }

    protected void bindGroupon(ViewHolder holder, int position, final Groupon groupon) {
        ImageLoader.loadGrayPlaceholder(holder.image, groupon.getImage());
        holder.title.setText(groupon.getTitle());
        holder.price.setText(MoneyFormatter.formatPlainPrice(groupon.getPrice()));
        holder.orgPrice.setText(MoneyFormatter.formatPlainPrice(groupon.getSkuPrice()));
        KeyboardUtils.setStrikeThrough(holder.orgPrice);
        // Appends "人团" (person group) to the member limit, so a limit of 3 reads "3人团".
        holder.count.setText(groupon.getLimitMemberCount() + "人团");
        holder.share.setText("赚" + MoneyFormatter.formatPlainPrice(groupon.getProfitAmount()));
        // Replaced on every bind so that a recycled row shares the groupon it now shows.
        holder.lyShare.setOnClickListener(v -> onShareClicked(groupon, v));
        String promotionText = buildPromotionText(groupon.getPromotionList());
        holder.area.setText(promotionText);
        // Set to GONE when buildPromotionText returns null or empty text, so rows without a
        // restriction show no area line.
        holder.area.setVisibility(TextUtils.isEmpty(promotionText) ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(groupon);
                }
            }
        });
    }

    /**
     * The tapped view is not used. Nothing happens when no listener was given.
     */
    private void onShareClicked(Groupon groupon, View v) {
        if (listener != null) {
            listener.onShareClick(groupon);
        }
    }

    /**
     * Returns text only when the groupon's valid promotions cover some, but not all, of the places
     * in the setting. It returns null when the list is null or empty, when the setting or its list
     * is null, when no promotion is valid, or when the valid count reaches the setting's count.
     */
    private String buildPromotionText(List<Groupon.Promotion> promotions) {
        if (promotions != null && promotions.size() > 0 && placeSetting != null && placeSetting.getPromotionList() != null) {
            StringBuffer sb = new StringBuffer();
            int len = 0;
            for (Groupon.Promotion promotion : promotions) {
                //子地点有效，才加入城市拼接
                if (promotion.isValid()) {
                    // A comma goes before every entry except the first, decided by whether
                    // anything has been appended yet.
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append(",");
                    }
                    // The district and address names are joined with no separator between them.
                    // For example, "A区" and "X路" give "A区X路".
                    sb.append(promotion.getDistrictName());
                    sb.append(promotion.getAddressName());
                    len++;
                }
            }
            // With 3 configured places and 2 valid promotions, the result is "仅推广:“A区X路,B区Y路”奖励有效"
            // ("reward only valid for promoting: …"). With 3 valid promotions, len is not less
            // than 3, so the method returns null.
            if (len > 0 && len < placeSetting.getPromotionList().size()) {
                return "仅推广:“" + sb.toString() + "”奖励有效";
            }
        }
        return null;
    }

    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.iv_image) ImageView image;
        @BindView(R.id.tv_title) TextView title;
        @BindView(R.id.tv_price) TextView price;
        @BindView(R.id.tv_share) TextView share;
        @BindView(R.id.tv_count) TextView count;
        @BindView(R.id.tv_org_price) TextView orgPrice;
        @BindView(R.id.ly_share) View lyShare;
        @BindView(R.id.tv_area) TextView area;  //推广地区
        public ViewHolder(View itemView, int position) {
            super(position, itemView);
        }
    }

    @Override
    protected void onBindItemViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position, Object item) {
        // Assumes every item is a Groupon and every holder came from onCreateItemViewHolder.
        // Otherwise the cast throws ClassCastException.
        bindGroupon((CommunityShopGrouponAdapter.ViewHolder) holder, position, (Groupon) item);
    }

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createGrouponHolder(parent, viewType);
    }

    /**
     * Both callbacks receive the groupon bound to the tapped row.
     */
    public interface GrouponClickListener {
        void onShareClick(Groupon groupon);
        void onItemClick(Groupon groupon);
    }
}
