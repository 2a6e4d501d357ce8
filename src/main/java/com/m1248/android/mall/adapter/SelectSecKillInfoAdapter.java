/*
 * Lists SecKillInfo entries as rows with a single choice. Tapping a row's content view calls
 * selectItem, which stores that item as selectedInfo and redraws the list. bindItem then ticks
 * only rows whose id equals the stored item's id, and getSelectedInfo hands the choice back to the
 * caller.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.SecKillInfo;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class SelectSecKillInfoAdapter extends BaseListAdapter {
    /**
     * Null until the first tap, so no row is checked at first; the item itself is kept, not its
     * position.
     */
    private SecKillInfo selectedInfo;

    @Override
    public void onBindViewHolder(int i, BaseViewHolder baseViewHolder, int i1, Object o) {
        // The adapter hooks only cast to this adapter's own holder and item types and delegate, so
        // the list must hold SecKillInfo objects.
        bindItem(i, (ViewHolder) baseViewHolder,i1, (SecKillInfo) o);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int i, int i1, ViewGroup viewGroup) {
        return createViewHolder(i, i1, viewGroup);
    }

    public void selectItem(int position) {
        // Replaces any earlier choice, so only one entry is chosen; notifyDataSetChanged rebinds
        // every row so the old tick clears too.
        this.selectedInfo = (SecKillInfo) getItem(position);
        notifyDataSetChanged();
    }

    public void bindItem(int viewType, final ViewHolder holder, final int position, SecKillInfo info) {
        // Rows are matched by id, so any item with the same id as the stored one shows as checked.
        holder.select.setChecked(selectedInfo != null && selectedInfo.getId() == info.getId());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and the listener is replaced on every bind,
                // so a recycled view selects the row it now shows.
                selectItem(position);
            }
        });
        holder.title.setText(info.getName());
        ImageLoader.loadRounded(holder.image, ImageUrl.thumbnail150Copy(info.getProductMainThumbnail()),6);
        holder.minusCount.setText("仅剩" + info.getSeckillLimitAllQuantity() + "件");
        // The discount is skuPrice minus seckillPrice before formatting; for example, 5000 and
        // 3500 pass 1500 to formatGroupedPrice.
        holder.minusPrice.setText("立减" + MoneyFormatter.formatGroupedPrice(info.getSkuPrice() - info.getSeckillPrice()) + "元");
        holder.orgPrice.setText(MoneyFormatter.formatYuanPrice(info.getSkuPrice()));
        holder.price.setText("秒杀价：" + MoneyFormatter.formatYuanPrice(info.getSeckillPrice()));
        KeyboardUtils.disableSoftInput(holder.orgPrice);
        // Status 10, 20 and 30 map to the preparing, in-progress and ended labels; any other code
        // shows the unknown label.
        switch (info.getStatus()) {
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
        return new ViewHolder(inflateView(viewGroup, R.layout.list_cell_select_seckill_info), i);
    }

    public SecKillInfo getSelectedInfo() {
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
