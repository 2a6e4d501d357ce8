/*
 * Lists goods as rows with image, title, price, stock, sales and a set of tag labels, and can
 * switch into a selection mode that shows a checkbox on each row. Selection is kept as goods ids
 * in selectedIds; clearSelection, selectAll, toggleSelection and removeSelected change it, and
 * bind reads it to check boxes. clearSelection, selectAll, setSelectMode and toggleSelection
 * change only fields, so checkboxes update once rows are bound again. Row taps only reach the
 * GoodsClickListener, which decides whether to toggle.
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
import com.midatia.common.base.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsListGroupAdapter extends BaseListAdapter<Goods, BaseListAdapter.BaseViewHolder> {

    private List<Long> selectedIds = new ArrayList<>();

    /**
     * Not final here, unlike the group list: setSelectMode can flip it, and bind reads it for
     * checkbox visibility.
     */
    private boolean selectMode;

    @Override
    public void onBindItemViewHolder(int itemType, BaseListAdapter.BaseViewHolder holder, int position, Goods data) {
        bind(itemType, (ViewHolder) holder, position, data);
    }

    @Override
    public BaseListAdapter.BaseViewHolder onCreateItemViewHolder(int itemType, int position, ViewGroup parent) {
        return createViewHolder(itemType, position, parent);
    }

    public interface GoodsClickListener {
        void onItemClick(int position, Goods goods);
    }

    private GoodsClickListener listener;

    public GoodsListGroupAdapter(boolean selectMode, GoodsClickListener listener) {
        this.selectMode = selectMode;
        this.listener = listener;
    }

    public void clearSelection() {
        selectedIds.clear();
    }

    /**
     * Clearing first keeps each id once even if some were picked already; afterwards the ids
     * follow list order.
     */
    public void selectAll() {
        selectedIds.clear();
        for (Goods goods : data) {
            selectedIds.add(goods.getId());
        }
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public int getSelectedCount() {
        return selectedIds != null ? selectedIds.size() : 0;
    }

    public void toggleSelection(int position) {
        Goods goods = getItem(position);

        if (selectedIds.contains(goods.getId())) {
            // The Long cast picks the remove-by-value overload, taking out the id itself rather
            // than an element at an index.
            selectedIds.remove((Long) goods.getId());
        } else {
            selectedIds.add(goods.getId());
        }
    }

    public long[] getSelectedIds() {
        long[] ids = new long[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            ids[i] = selectedIds.get(i);
        }
        return ids;
    }

    public void removeSelected() {
        // For each picked id, the first goods with that id is removed; ids without a match are
        // skipped, and the id list is emptied afterwards.
        for (Long id : selectedIds) {
            for (Goods goods : data) {
                if (id == goods.getId()) {
                    // The break leaves the scan of data right after removeItem, so iteration does
                    // not go on over a list that has just changed.
                    removeItem(goods);
                    break;
                }
            }
        }
        selectedIds.clear();
    }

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

        @BindView(R.id.tv_consignment)
        View consignment;

        @BindView(R.id.tv_wholesale)
        View wholesale;

        @BindView(R.id.tv_vip)
        View vip;

        @BindView(R.id.ly_tag)
        View lyTag;

        @BindView(R.id.iv_disable)
        View ivDisable;

        @BindView(R.id.tv_groupbuy) TextView groupbuy;
        @BindView(R.id.tv_groupon) TextView groupon;
        @BindView(R.id.tv_supply) View supply;
        @BindView(R.id.tv_distribute) View distribute;


        @BindView(R.id.tv_disable)
        View tvDisable;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }

    public void bind(int itemType, ViewHolder holder, final int position,final Goods goods) {
        // Every field and visibility is set on each bind, so nothing from an earlier item stays on
        // the row.
        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.thumbnail150Copy(goods.getMainThumbnail()));
        holder.title.setText(goods.getTitle());
        holder.stock.setText("库存：" + goods.getStock());
        holder.soldCount.setText("销量：" + goods.getSoldCount());
        holder.price.setText(MoneyFormatter.formatYuanPrice(goods.getPrice()));

        holder.selected.setVisibility(selectMode ? View.VISIBLE : View.GONE);
        holder.selected.setChecked(selectedIds.contains(goods.getId()));
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position, goods);
                }
            }
        });

        // hasLabel turns true when any of the seven tags below is shown, and lyTag is shown only
        // then: a vip-only goods shows vip and lyTag, while goods with no flag hide all seven and
        // lyTag.
        boolean hasLabel = false;
        // One label covers two flags: wholesale shows if either is set; consignment below works
        // the same way for its own two flags.
        if(goods.isWholesaleGoods() || goods.isWholesaleInfo()){
            holder.wholesale.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else{
            holder.wholesale.setVisibility(View.GONE);
        }

        if(goods.isProxyPartnerProduct()||goods.isAgentPartnerProduct()){
            holder.consignment.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else{
            holder.consignment.setVisibility(View.GONE);
        }
        if(goods.isVipProduct()){
            holder.vip.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else{
            holder.vip.setVisibility(View.GONE);
        }

        if(goods.isGroupbuyProduct()){
            holder.groupbuy.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else {
            holder.groupbuy.setVisibility(View.GONE);
        }

        if(goods.isPresaleProduct()){
            holder.groupon.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else {
            holder.groupon.setVisibility(View.GONE);
        }
        if(goods.isSupplyProduct()){
            holder.supply.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else {
            holder.supply.setVisibility(View.GONE);
        }

        if(goods.isDistributeProduct()){
            holder.distribute.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else{
            holder.distribute.setVisibility(View.GONE);
        }


        if(hasLabel){
            holder.lyTag.setVisibility(View.VISIBLE);
        }else{
            holder.lyTag.setVisibility(View.GONE);
        }

        // Price, stock, sales and tvDisable are reset first, so a row that showed a disabled item
        // earlier is back to normal before the check below.
        holder.price.setVisibility(View.VISIBLE);
        // Both the disabled icon and the override below key on getValid() being 20.
        holder.ivDisable.setVisibility(goods.getValid()==20?View.VISIBLE:View.GONE);
        holder.stock.setVisibility(View.VISIBLE);
        holder.soldCount.setVisibility(View.VISIBLE);
        holder.tvDisable.setVisibility(View.GONE);
        if(goods.getValid()==20){
            //如果商品被禁用了，那么不显示特殊标签
            holder.lyTag.setVisibility(View.GONE);
            // INVISIBLE, unlike GONE, keeps the views' space, so the row layout does not shift.
            holder.price.setVisibility(View.INVISIBLE);
            holder.stock.setVisibility(View.INVISIBLE);
            holder.soldCount.setVisibility(View.INVISIBLE);
            // tvDisable appears only for disabled goods that are also distribute products; other
            // disabled goods keep it GONE from the reset above.
            if(goods.isDistributeProduct()){
                holder.tvDisable.setVisibility(View.VISIBLE);
            }else{
                holder.tvDisable.setVisibility(View.GONE);
            }
        }
    }

    public ViewHolder createViewHolder(int itemType, int position, ViewGroup parent) {
        // Every holder gets item type 1 regardless of the itemType argument.
        return new ViewHolder(inflate(parent, R.layout.list_cell_goods_list_group), 1);
    }
}
