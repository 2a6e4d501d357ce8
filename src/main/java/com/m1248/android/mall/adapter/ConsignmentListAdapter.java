/*
 * Shows Goods rows with prices and a button to set or cancel proxy for each item. bindGoods fills
 * the image, title and prices, then wires the opt button to the ProxyActionListener given at
 * construction. A Goods with at most one SKU shows a single price block. One with several SKUs
 * gets a row per SKU in lySpecContainer, folded to four rows until expanded. The expanded flag
 * lives on each Goods, so toggling it and redrawing rebuilds the rows from that flag.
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
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SkuSpec;
import com.midatia.common.base.BaseListAdapter;

import java.util.List;

public class ConsignmentListAdapter extends BaseListAdapter {
    /**
     * Receives opt button taps. It may be null, in which case taps do nothing.
     */
    private ProxyActionListener listener;

    public interface ProxyActionListener {
        void onSetProxy(Goods goods);

        void onCancelProxy(Goods goods);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.ly_consignment_price)
        View lyConsignmentPrice;
        @BindView(R.id.tv_consignment_price)
        TextView consignmentPrice;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_opt)
        TextView opt;

        @BindView(R.id.ly_price)
        View lyPrice;
        @BindView(R.id.ly_spec_container)
        LinearLayout lySpecContainer;
        @BindView(R.id.tv_expand)
        TextView expand;

        @BindView(R.id.split_line)
        View splitLine;


        public ViewHolder(View itemView, int layoutId) {
            super(itemView, layoutId);
        }
    }

    public ConsignmentListAdapter(ProxyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder createViewHolder(int _data, int index, ViewGroup view) {
        return new ViewHolder(inflateView(view, R.layout.list_cell_consignment), 1);
    }

    @Override
    public void bindViewHolder(int _data, BaseViewHolder holder, int index, Object target) {
        // Items in this list must be Goods.
        bindGoods(_data, (ViewHolder) holder, index, (Goods) target);
    }

    public void bindGoods(int _data, ViewHolder viewHolder, int index, final Goods goods) {
        ImageLoader.loadGrayPlaceholder(viewHolder.image, ImageUrl.thumbnail150Copy(goods.getMainThumbnail()));
        viewHolder.title.setText(goods.getTitle());
        List<SkuSpec> skuList = goods.getSkuList();
        // Clears spec rows left from an earlier bind of this holder, so each bind starts empty and
        // rows do not pile up.
        viewHolder.lySpecContainer.removeAllViews();
        // Zero or one SKU uses the single-price layout. The spec container is INVISIBLE rather
        // than GONE, so it still takes its space in the row.
        if (skuList == null || skuList.size() <= 1) {
            viewHolder.splitLine.setVisibility(View.GONE);
            viewHolder.lySpecContainer.setVisibility(View.INVISIBLE);
            //显示零售价和分销价
            int consignmentPrice;
            int price;
            // With one SKU, both prices come from that SKU. With none, the Goods' own price is
            // used and the consignment price is 0, which hides that row below.
            if (skuList != null && skuList.size() > 0) {
                consignmentPrice = skuList.get(0).getProxyPrice();
                price = skuList.get(0).getSkuPrice();
            } else {
                price = goods.getPrice();
                consignmentPrice = 0;
            }
            //分销价大于0才显示
            viewHolder.lyPrice.setVisibility(View.VISIBLE);
            viewHolder.price.setText(MoneyFormatter.formatYuanPrice(price));
            // The consignment price row shows only for a positive value, so 0 or less hides it.
            if (consignmentPrice > 0) {
                viewHolder.lyConsignmentPrice.setVisibility(View.VISIBLE);
                viewHolder.consignmentPrice.setText(MoneyFormatter.formatYuanPrice(consignmentPrice));
            } else {
                viewHolder.lyConsignmentPrice.setVisibility(View.GONE);
            }
            viewHolder.expand.setVisibility(View.GONE);
        } else {
            viewHolder.splitLine.setVisibility(View.VISIBLE);
            int i = 0;
            for (SkuSpec sku : skuList) {
                // Each SKU row is inflated without a parent, so its root layout params are not
                // applied. For that reason, addView below supplies MATCH_PARENT width and
                // WRAP_CONTENT height explicitly.
                View item = getLayoutInflater(viewHolder.lySpecContainer.getContext()).inflate(R.layout.item_multi_spec_consignment, null);
                TextView org_price = (TextView) item.findViewById(R.id.tv_org_price);
                TextView spec = (TextView) item.findViewById(R.id.tv_spec);
                TextView earn_price = (TextView) item.findViewById(R.id.tv_earn_price);
                ImageView what = (ImageView) item.findViewById(R.id.iv_what);
                spec.setText(goods.getSpecInfo(sku.getSkuSpecs(), true) + "/");
                org_price.setText(MoneyFormatter.formatYuanPrice(sku.getSkuPrice()));
                earn_price.setText(MoneyFormatter.formatYuanPrice(sku.getProxyPrice()));
                // A SKU without a positive proxy price shows the iv_what icon in place of its earn
                // price.
                if (sku.getProxyPrice() <= 0) {
                    what.setVisibility(View.VISIBLE);
                    earn_price.setVisibility(View.GONE);
                } else {
                    what.setVisibility(View.GONE);
                    earn_price.setVisibility(View.VISIBLE);
                }
                viewHolder.lySpecContainer.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Rows at index 4 and above are hidden unless the Goods is expanded. With 6 SKUs,
                // rows 0 to 3 always show, and rows 4 and 5 show only after tapping expand.
                if (i > 3) {//未展开时只显示前4条
                    item.setVisibility(goods.isExpanded() ? View.VISIBLE : View.GONE);
                } else {
                    item.setVisibility(View.VISIBLE);
                }
                i++;
            }
            viewHolder.lyPrice.setVisibility(View.GONE);
            viewHolder.lyConsignmentPrice.setVisibility(View.GONE);
            viewHolder.lySpecContainer.setVisibility(View.VISIBLE);
            // The expand label appears only when there are more than four SKUs, reading 查看全部 while
            // folded and 收起 while open. With exactly 4 SKUs nothing is hidden, so the label stays
            // GONE.
            if (skuList.size() > 4) {
                viewHolder.expand.setText(goods.isExpanded() ? "收起" : "查看全部");
                viewHolder.expand.setVisibility(View.VISIBLE);
            } else {
                viewHolder.expand.setVisibility(View.GONE);
            }
            viewHolder.expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on the Goods itself and redraws, so the next bindGoods call
                    // rebuilds the spec rows with the new visibility.
                    goods.setExpanded(!goods.isExpanded());
                    notifyDataSetChanged();
                }
            });


        }
        // Partner products get a gray button that calls onCancelProxy, and all others get an
        // orange one that calls onSetProxy. Text, color, background and listener are set on both
        // paths, so nothing carries over from a previous item.
        if (goods.isPartnerProduct()) {
            viewHolder.opt.setText(R.string.no_for_proxy);
            viewHolder.opt.setTextColor(viewHolder.opt.getResources().getColor(R.color.text_light));
            viewHolder.opt.setBackgroundResource(R.drawable.btn_gray_border_mid_selector);
            viewHolder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancelProxy(goods);
                    }
                }
            });
        } else {
            viewHolder.opt.setText(R.string.proxy_setting2);
            viewHolder.opt.setTextColor(viewHolder.opt.getResources().getColor(R.color.white));
            viewHolder.opt.setBackgroundResource(R.drawable.btn_orange_round_mid_selector);
            viewHolder.opt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSetProxy(goods);
                    }
                }
            });
        }
    }
}
