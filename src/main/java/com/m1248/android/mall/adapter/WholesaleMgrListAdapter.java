/*
 * Binds each wholesale product row: a rounded thumbnail and the title, then a price layout chosen
 * by SKU count, then an offer button styled by status and three action callbacks. With one SKU the
 * market price, proxy price, minimum purchase and sold count show inline. With several SKUs, one
 * inflated row per SKU fills the container and the inline fields stay hidden. The holder's fields
 * are filled by the generated ViewBinding class.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.JsonMapFormatter;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.wholesale.ProductSKU;
import com.m1248.android.model.wholesale.WholesaleProduct;
import com.midatia.common.base.BaseListAdapter;

import java.util.List;

public class WholesaleMgrListAdapter extends BaseListAdapter<WholesaleProduct, WholesaleMgrListAdapter.ViewHolder> {
    private OnWholesaleOperateListener listener;

    public WholesaleMgrListAdapter(OnWholesaleOperateListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(int position, ViewHolder holder, int type, final WholesaleProduct product) {
        // The 10 passed here is the corner radius for the thumbnail.
        ImageLoader.loadRounded(holder.image, ImageUrl.thumbnail150Copy(product.getProductMainThumbnail()), 10);
        holder.title.setText(product.getProductTitle());
        List<ProductSKU> skus = product.getGoodsSkuList();
        // Reset to hidden first because holders are recycled, so a multi-SKU or empty row never
        // keeps the inline prices of an earlier single-SKU row.
        holder.price.setVisibility(View.GONE);
        holder.proxyPrice.setVisibility(View.GONE);
        holder.minBuyCount.setVisibility(View.GONE);
        if (skus != null && skus.size() > 0) {
            if (skus.size() == 1) {
                holder.price.setVisibility(View.VISIBLE);
                holder.proxyPrice.setVisibility(View.VISIBLE);
                holder.minBuyCount.setVisibility(View.VISIBLE);
                ProductSKU sku = skus.get(0);
                // The market price comes from the nested SKU's price and the proxy price from the
                // ProductSKU's own price, both formatted as yuan.
                holder.price.setText(holder.price.getResources().getString(R.string.market_price_format,MoneyFormatter.formatYuanPrice(sku.getSku().getPrice())));
                holder.proxyPrice.setText(holder.proxyPrice.getResources().getString(R.string.proxy_price_format,MoneyFormatter.formatYuanPrice(sku.getPrice())));
                holder.minBuyCount.setText(holder.minBuyCount.getResources().getString(R.string.min_buy_count_format,sku.getLimitBuyQuantity()));
                holder.soldCount.setText(holder.soldCount.getResources().getString(R.string.wholesale_soldcount_format, sku.getSoldQuantity()));
                holder.soldCount.setVisibility(View.VISIBLE);
                holder.multi.setVisibility(View.GONE);
            } else {
                // The summed sold count is written but the view is made INVISIBLE, so it keeps its
                // space without showing.
                holder.soldCount.setText(holder.soldCount.getResources().getString(R.string.wholesale_soldcount_format, getTotalSoldQuantity(skus)));
                holder.soldCount.setVisibility(View.INVISIBLE);
                // The container is cleared because a recycled holder still holds the SKU rows of
                // the product it showed before.
                holder.container.removeAllViews();
                for (int i = 0; i < skus.size(); i++) {
                    // A new row is inflated for every SKU on every bind.
                    View skuView = getLayoutInflater(holder.container.getContext()).inflate(R.layout.list_cell_wholesale_mgr_multi_sku_value, null);
                    ProductSKU sku = skus.get(i);
                    TextView spec = (TextView) skuView.findViewById(R.id.tv_spec);
                    TextView price = (TextView) skuView.findViewById(R.id.tv_price);
                    TextView proxyPrice = (TextView) skuView.findViewById(R.id.tv_proxy_price);
                    TextView minBuyCount = (TextView) skuView.findViewById(R.id.tv_min_buy_count);
                    price.setText(MoneyFormatter.formatYuanPrice(sku.getSku().getPrice()));
                    proxyPrice.setText(MoneyFormatter.formatYuanPrice(sku.getPrice()));
                    minBuyCount.setText(sku.getLimitBuyQuantity() + "");
                    spec.setText(JsonMapFormatter.formatJsonMap(sku.getSpecName(),true));
                    // Every row except the last gets the plain list color, and the last gets
                    // rounded bottom corners: with 3 SKUs, rows 0 and 1 are plain and row 2 is
                    // rounded.
                    if (i != skus.size() - 1) {
                        skuView.setBackgroundResource(R.color.list_item_background_normal);
                    } else {
                        skuView.setBackgroundResource(R.drawable.white_round_bottom_left_right_normal);
                    }
                    holder.container.addView(skuView);
                }
                holder.multi.setVisibility(View.VISIBLE);
            }
        }else{
            // With no SKUs, both price layouts and the sold count stay hidden.
            holder.multi.setVisibility(View.GONE);
            holder.soldCount.setVisibility(View.INVISIBLE);
        }
            // Status 30 shows the open icon, green text and the supply-now label; any other status
            // shows the cancel icon, purple text and the stop-supplying label.
            holder.tvOffer.setCompoundDrawablesWithIntrinsicBounds(
                    product.getStatus() == 30 ? R.mipmap.ic_wholesale_open : R.mipmap.ic_wholesale_cancel,
                    0, 0, 0);
            holder.tvOffer.setTextColor(
                    holder.tvOffer.getResources().getColor(
                            product.getStatus() == 30 ? R.color.light_green : R.color.main_purple
                    )
            );
            holder.tvOffer.setText(product.getStatus() == 30 ? "立即供给批货" : "不再供给批货");
            // The listeners are re-attached on every bind so that each one captures the product
            // now in this row.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEdit(product);
                    }
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(product);
                    }
                }
            });
            holder.offer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOffer(product);
                    }
                }
            });
    }

    /**
     * Adds up the sold quantity of each SKU: SKUs that sold 5 and 7 give 12.
     */
    private int getTotalSoldQuantity(List<ProductSKU> skus) {
        int result = 0;
        for (int i = 0; i < skus.size(); i++) {
            result += skus.get(i).getSoldQuantity();
        }
        return result;
    }

    @Override
    public ViewHolder createViewHolder(int position, int type, ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.list_cell_wholesale_mgr), position);
    }

    public static interface OnWholesaleOperateListener {
        public void onEdit(WholesaleProduct product);

        public void onDelete(WholesaleProduct product);

        public void onOffer(WholesaleProduct product);
    }

    /**
     * The annotated fields are assigned by WholesaleMgrListAdapter$ViewHolder_ViewBinding when the
     * view is bound.
     */
    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_proxy_price)
        TextView proxyPrice;
        @BindView(R.id.tv_min_buy_count)
        TextView minBuyCount;
        @BindView(R.id.tv_soldcount)
        TextView soldCount;
        @BindView(R.id.ly_multi_container)
        LinearLayout container;
        @BindView(R.id.ly_multi)
        View multi;
        @BindView(R.id.rl_opt_1)
        View edit;
        @BindView(R.id.rl_opt_2)
        View delete;
        @BindView(R.id.rl_opt_3)
        View offer;
        @BindView(R.id.tv_opt_3)
        TextView tvOffer;

        public ViewHolder(View v, int type) {
            super(v, type);
        }
    }
}
