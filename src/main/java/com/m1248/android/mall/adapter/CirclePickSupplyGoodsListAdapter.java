/*
 * Shows supply goods in a list cell with picture, title, price, stock, sales and a check mark, and
 * keeps track of which goods the user picked. Single mode remembers one row position, while
 * multiple mode keeps a list of goods ids, so each getter answers only for its own mode. A row
 * click is only passed to the listener. The caller decides whether to call toggleSelection, and
 * must refresh the list itself because toggleSelection does not notify it. Goods whose valid value
 * is 20 hide their numbers and show the disable markers.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.Goods;
import com.m1248.android.model.SkuSpec;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CirclePickSupplyGoodsListAdapter extends BaseListAdapter<Goods, CirclePickSupplyGoodsListAdapter.ViewHolder> {

    public interface SelectionMode {
        int MODE_SINGLE = 1;
        int MODE_MULTIPLE = 2;
    }

    public interface OnGoodsClickListener {
        void onGoodsClick(int position, Goods goods);
    }

    /**
     * This default is overwritten by the only constructor.
     */
    private int selectionMode = SelectionMode.MODE_MULTIPLE;
    /**
     * Holds goods ids rather than positions, so a check mark follows the goods and not the row;
     * used only in multiple mode.
     */
    private List<Long> selectedIds = new ArrayList<>();
    /**
     * Row position of the single pick; -1 means nothing is picked.
     */
    private int selectedPosition = -1;
    private final OnGoodsClickListener listener;

    public CirclePickSupplyGoodsListAdapter(int selectionMode, OnGoodsClickListener listener) {
        this.selectionMode = selectionMode;
        this.listener = listener;
    }

    /**
     * In single mode, a repeated call on the same position keeps it picked and never clears it. In
     * multiple mode, the goods id is added or removed. Neither branch refreshes the views.
     */
    public void toggleSelection(int position) {
        if (selectionMode == SelectionMode.MODE_SINGLE) {
            selectedPosition = position;
        } else {
            Goods goods = (Goods) getItem(position);
            if (selectedIds.contains(goods.getId())) {
                selectedIds.remove(goods.getId());
                LogUtils.log("SelectGoods", "remove:" + position);
            } else {
                selectedIds.add(goods.getId());
                LogUtils.log("SelectGoods", "add:" + position);
            }
        }
    }

    /**
     * Returns null in multiple mode and when nothing is picked; otherwise returns the row at the
     * stored position.
     */
    public Goods getSelectedGoods() {
        if (selectionMode == SelectionMode.MODE_MULTIPLE)
            return null;
        return selectedPosition >= 0 ? (Goods) getItemAt(selectedPosition) : null;
    }

    public int getSelectedCount() {
        if (selectionMode == SelectionMode.MODE_MULTIPLE) {
            return selectedIds != null ? selectedIds.size() : 0;
        } else {
            return selectedPosition >= 0 ? 1 : 0;
        }
    }

    /**
     * Single mode gives an empty array, so callers need getSelectedGoods for that pick. For
     * example, picked ids [7, 3] are unboxed into long[]{7, 3}, keeping the order of picking.
     */
    public long[] getSelectedIds() {
        if (selectionMode == SelectionMode.MODE_SINGLE) {
            return new long[0];
        } else {
            long[] ids = new long[selectedIds.size()];
            for (int i = 0; i < selectedIds.size(); i++) {
                ids[i] = selectedIds.get(i);
            }
            return ids;
        }
    }

    @Override
    public void bindItem(int viewType, ViewHolder holder, int position, Goods data) {

        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.unchanged(data.getMainThumbnail()));
        holder.title.setText(data.getTitle());
        List<SkuSpec> skuSpecList = data.getSkuList();
        // When there are SKUs, stock and sales are summed over them. For example, SKUs with stock
        // 3 and 5 and sold 1 and 2 show stock 8 and sales 3. Otherwise the goods-level values are
        // shown.
        if (skuSpecList != null && skuSpecList.size() > 0) {
            int stock = 0;
            int soldCount = 0;
            for (SkuSpec skuSpec : skuSpecList) {
                soldCount += skuSpec.getSoldCount();
                stock += skuSpec.getStock();
            }
            holder.stock.setText("库存：" + stock);
            holder.soldCount.setText("销量：" + soldCount);
        } else {
            holder.stock.setText("库存：" + data.getStock());
            holder.soldCount.setText("销量：" + data.getSoldCount());
        }

        holder.price.setText(MoneyFormatter.formatPlainPrice(data.getPrice()));


        // The check mark is read from the state of the current mode, so a recycled cell never
        // keeps an old row's check.
        if (selectionMode == SelectionMode.MODE_SINGLE) {
            holder.selected.setChecked(selectedPosition == position);
        } else {
            holder.selected.setChecked(selectedIds.contains(data.getId()));
        }
        // A new listener is set on every bind, capturing this bind's position and goods, so a
        // reused cell reports the row it now shows.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onGoodsClick(position, data);
            }
        });

        // All visibilities are reset before the disabled case, because cells are reused; without
        // the reset, a cell last used for disabled goods would keep its numbers hidden.
        holder.price.setVisibility(View.VISIBLE);
        holder.ivDisable.setVisibility(data.getValid() == 20 ? View.VISIBLE : View.GONE);
        holder.stock.setVisibility(View.VISIBLE);
        holder.soldCount.setVisibility(View.VISIBLE);
        holder.tvDisable.setVisibility(View.GONE);
        if (data.getValid() == 20) {
            // INVISIBLE rather than GONE keeps the cell's layout unchanged while the numbers are
            // hidden.
            holder.price.setVisibility(View.INVISIBLE);
            holder.stock.setVisibility(View.INVISIBLE);
            holder.soldCount.setVisibility(View.INVISIBLE);
            // tvDisable appears only for disabled goods that are distribute products.
            if (data.isDistributeProduct()) {
                holder.tvDisable.setVisibility(View.VISIBLE);
            } else {
                holder.tvDisable.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        return new ViewHolder(inflateView(parent, R.layout.list_cell_circle_pick_supply_goods), viewType);
    }

    /**
     * Its fields are filled by the matching ViewBinding class and are null after unbind.
     */
    static class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.iv_image)
        ImageView image;

        @BindView(R.id.tv_title)
        TextView title;

        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_soldcount)
        TextView soldCount;
        @BindView(R.id.tv_stock)
        TextView stock;

        @BindView(R.id.iv_select)
        CheckedTextView selected;

        @BindView(R.id.content)
        View content;

        @BindView(R.id.iv_disable)
        View ivDisable;

        @BindView(R.id.tv_disable)
        View tvDisable;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }
}
