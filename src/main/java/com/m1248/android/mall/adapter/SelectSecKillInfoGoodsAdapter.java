/*
 * Shows SecKillInfoV2 entries as single-choice rows. A tap on a row's content view calls
 * selectItem, which keeps that entry in selectedInfo and redraws the list. bindItem checks the
 * rows whose id matches it, and getSelectedInfo returns the choice. The title comes from
 * getProductTitle and the status from the nested getInfo() object, while the other fields are read
 * straight from the entry.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.SecKillInfoV2;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class SelectSecKillInfoGoodsAdapter extends BaseListAdapter {
    /**
     * No entry is chosen until the first tap, so getSelectedInfo returns null before then.
     */
    private SecKillInfoV2 selectedInfo;

    @Override
    public void onBindViewHolder(int i, BaseViewHolder baseViewHolder, int i1, Object o) {
        // The casts fail unless the list holds SecKillInfoV2 items bound to this adapter's
        // ViewHolder.
        bindItem(i, (ViewHolder) baseViewHolder,i1, (SecKillInfoV2) o);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int i, int i1, ViewGroup viewGroup) {
        return createViewHolder(i, i1, viewGroup);
    }

    public void selectItem(int position) {
        // Overwrites the earlier choice and rebinds all rows, which moves the tick from the old
        // row to the new one.
        this.selectedInfo = (SecKillInfoV2) getItem(position);
        notifyDataSetChanged();
    }

    public void bindItem(int viewType, final ViewHolder holder, final int position, SecKillInfoV2 infoV2) {
        holder.select.setChecked(selectedInfo != null && selectedInfo.getId() == infoV2.getId());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position seen at bind time; each rebind installs a fresh listener for
                // the row now shown.
                selectItem(position);
            }
        });
        holder.title.setText(infoV2.getProductTitle());
        ImageLoader.loadRounded(holder.image, ImageUrl.thumbnail150Copy(infoV2.getProductMainThumbnail()),6);
        holder.minusCount.setText("仅剩" + infoV2.getSeckillLimitAllQuantity() + "件");
        // Shows skuPrice minus seckillPrice; with 8800 and 6600, the value handed to
        // formatGroupedPrice is 2200.
        holder.minusPrice.setText("立减" + MoneyFormatter.formatGroupedPrice(infoV2.getSkuPrice() - infoV2.getSeckillPrice()) + "元");
        holder.orgPrice.setText(MoneyFormatter.formatYuanPrice(infoV2.getSkuPrice()));
        holder.price.setText("秒杀价：" + MoneyFormatter.formatYuanPrice(infoV2.getSeckillPrice()));
        KeyboardUtils.disableSoftInput(holder.orgPrice);
        // getInfo() must be non-null here. Its status 10, 20 or 30 picks the preparing, running or
        // ended label, and other codes fall to the unknown label.
        switch (infoV2.getInfo().getStatus()) {
            case 10:
                holder.status.setText("准备中");
                break;
            case 20:
                holder.status.setText("进行中");
                break;
            case 30:
                holder.status.setText("已结束");
                break;
            default:
                holder.status.setText("未知");
                break;
        }
    }

    public ViewHolder createViewHolder(int i, int i1, ViewGroup viewGroup) {
        // Shares the row layout of SelectSecKillInfoAdapter, so both holders bind the same view
        // ids.
        return new ViewHolder(inflateView(viewGroup, R.layout.list_cell_select_seckill_info), i);
    }

    public SecKillInfoV2 getSelectedInfo() {
        return selectedInfo;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_minus_count)
        TextView minusCount;
        @BindView(R.id.tv_minus_price)
        TextView minusPrice;
        @BindView(R.id.tv_org_price)
        TextView orgPrice;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.iv_select)
        CheckedTextView select;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.content)
        View content;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }
}
