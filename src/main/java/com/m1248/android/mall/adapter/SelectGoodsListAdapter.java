/*
 * Shows Goods rows with a check mark and keeps the user's choice in one of two modes: single mode
 * stores one list position, multiple mode stores a list of goods IDs. A row click is only
 * forwarded to the OnItemClickListener with its position and item. The selection changes only when
 * toggleSelection is called, and the check mark shows the change the next time the row is bound.
 * bindViewHolder also sets the stock and sales text, the price, a row of tag views, and a disabled
 * look for goods whose valid value is 20. Callers read the result through getSelectedGoods,
 * getSelectedCount or getSelectedIds, and each of these answers only for its own mode.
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
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectGoodsListAdapter extends BaseListAdapter<Goods, SelectGoodsListAdapter.ViewHolder> {
    public interface SelectMode {
        int MODE_SINGLE = 1;
        int MODE_MULTIPLE = 2;
    }

    private int mode = SelectMode.MODE_MULTIPLE;
    /**
     * Multiple-mode selection, kept in the order IDs were added. Because the check mark is matched
     * by ID, a selected item stays checked even if it sits at another position when bound.
     */
    private List<Long> selectedIds= new ArrayList<>();
    /**
     * Single-mode selection stored as a list position; -1 means nothing has been chosen yet.
     */
    private int selectedPosition = -1;

    /**
     * May be null, in which case row clicks do nothing.
     */
    private final OnItemClickListener listener;

    /**
     * mode is expected to be one of SelectMode's values. Any other number takes the multiple
     * branch in toggleSelection, getSelectedIds and bindViewHolder, but the single branch in
     * getSelectedGoods and getSelectedCount.
     */
    public SelectGoodsListAdapter(int mode,OnItemClickListener listener){
        this.mode=mode;
        this.listener=listener;
    }

    /**
     * In single mode a new position replaces the old one, and toggling the same position again
     * keeps it selected. In multiple mode the item's ID is flipped in or out, so toggling
     * positions 3, 1, 3 leaves only the ID of the item at 1.
     */
    public void toggleSelection(int position){
       if (mode == SelectMode.MODE_SINGLE){
           selectedPosition = position;
       }else {
           Goods data = (Goods)getItem(position);
           if (selectedIds.contains(data.getId())){
               selectedIds.remove(data.getId());
               LogUtils.log("SelectGoods","remove:" + position);
           }else {
               selectedIds.add(data.getId());
               LogUtils.log("SelectGoods","add:" + position);
           }
       }
    }
    /**
     * Returns null in multiple mode or before any toggle; otherwise it returns the item now at the
     * stored position.
     */
    public Goods getSelectedGoods(){
        if (mode == SelectMode.MODE_MULTIPLE){
            return null;
        }else {
            return selectedPosition >= 0 ? (Goods) getItemAt(selectedPosition) : null;
        }
    }

    /**
     * For example, after toggling two different items in multiple mode this returns 2. In single
     * mode it returns 1 once any position has been toggled.
     */
    public int getSelectedCount(){
        if (mode == SelectMode.MODE_MULTIPLE){
            return selectedIds != null ? selectedIds.size() : 0;
        }else {
            return selectedPosition >= 0 ? 1 : 0;
        }
    }

    /**
     * Copies the IDs into a new array in selection order. Single mode always gives an empty array,
     * so getSelectedGoods is the way to read that mode.
     */
    public long[] getSelectedIds(){
        if (mode == SelectMode.MODE_SINGLE){
            return new long[0];
        }else {
            long[] result = new long[selectedIds.size()];
            for (int i=0; i < selectedIds.size(); i++){
                result[i] = selectedIds.get(i);
            }
            return result;
        }
    }


    @Override
    public void bindViewHolder(final int viewType, SelectGoodsListAdapter.ViewHolder holder, final int position, final Goods goods) {
        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.thumbnail150Copy(goods.getMainThumbnail()));
        holder.title.setText(goods.getTitle());
        // Stock and sales counts follow fixed label prefixes.
        holder.stock.setText("库存：" + goods.getStock());
        holder.soldCount.setText("销量：" + goods.getSoldCount());
        holder.price.setText(MoneyFormatter.formatYuanPrice(goods.getPrice()));
        // The check state is worked out at bind time: by position in single mode, by goods ID in
        // multiple mode.
        if (mode == SelectMode.MODE_SINGLE){
            holder.selected.setChecked(selectedPosition == position);
        }else {
            holder.selected.setChecked(selectedIds.contains(goods.getId()));
        }

        // The click handler captures this bind's position and item, and each bind installs a new
        // one.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemClick5(position,goods);
                }
            }
        });
        // showTag turns true if any of the seven tag views below is made visible, and only then is
        // their container lyTag shown. For example, a VIP-only item shows vip and lyTag and hides
        // the other six.
        boolean showTag = false;
        if (goods.isWholesaleGoods() || goods.isWholesaleInfo()){
            holder.wholesale.setVisibility(View.VISIBLE);
            showTag=true;
        }else {
            holder.wholesale.setVisibility(View.GONE);
        }
        if(goods.isProxyPartnerProduct() || goods.isAgentPartnerProduct()){
            holder.consignment.setVisibility(View.VISIBLE);
            showTag=true;
        }else {
            holder.consignment.setVisibility(View.GONE);
        }
        if (goods.isVipProduct()){
            holder.vip.setVisibility(View.VISIBLE);
            showTag = true;
        }else{
            holder.vip.setVisibility(View.GONE);
        }
        if (goods.isGroupbuyProduct()){
            holder.groupbuy.setVisibility(View.VISIBLE);
            showTag = true;
        }else{
            holder.groupbuy.setVisibility(View.GONE);
        }
        if (goods.isPresaleProduct()){
            holder.groupon.setVisibility(View.VISIBLE);
            showTag = true;
        }else {
            holder.groupon.setVisibility(View.GONE);
        }
        if (goods.isSupplyProduct()){
            holder.supply.setVisibility(View.VISIBLE);
            showTag = true;
        }else {
            holder.supply.setVisibility(View.GONE);
        }
        if (goods.isDistributeProduct()){
            holder.distribute.setVisibility(View.VISIBLE);
            showTag = true;
        }else
            holder.distribute.setVisibility(View.GONE);
        if (showTag){
            holder.lyTag.setVisibility(View.VISIBLE);
        }else {
            holder.lyTag.setVisibility(View.GONE);
        }

        // Every visibility is reset to the normal look before the valid check, so a holder bound
        // again for another item keeps no disabled state from before.
        holder.price.setVisibility(View.VISIBLE);
        holder.ivDisable.setVisibility(goods.getValid() == 20 ? View.VISIBLE : View.GONE);
        holder.stock.setVisibility(View.VISIBLE);
        holder.soldCount.setVisibility(View.VISIBLE);
        holder.tvDisable.setVisibility(View.GONE);
        // When valid is 20, lyTag is hidden even if tags were turned on above. Price, stock and
        // sales become INVISIBLE, so they keep their layout space, and tvDisable appears only for
        // distribute goods.
        if (goods.getValid() == 20) {
			holder.lyTag.setVisibility(View.GONE);
            holder.price.setVisibility(View.INVISIBLE);
            holder.stock.setVisibility(View.INVISIBLE);
            holder.soldCount.setVisibility(View.INVISIBLE);
            if (goods.isDistributeProduct()) {
                holder.tvDisable.setVisibility(View.VISIBLE);
            } else {
                holder.tvDisable.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public SelectGoodsListAdapter.ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        // The same row layout is inflated by SelectGroupBuyListAdapter.
        View view = inflateView(parent, R.layout.list_cell_goods_select);
        return new SelectGoodsListAdapter.ViewHolder(view, viewType);
    }

    /**
     * The annotated IDs match the lookups in SelectGoodsListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseListAdapter.BaseViewHolder{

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
        @BindView(R.id.tv_consignment)
        View consignment;
        @BindView(R.id.tv_wholesale)
        View wholesale;
        @BindView(R.id.tv_vip)
        View vip;
        @BindView(R.id.tv_groupbuy)
        TextView groupbuy;
        @BindView(R.id.tv_groupon)
        TextView groupon;
        @BindView(R.id.tv_supply)
        View supply;
        @BindView(R.id.tv_distribute)
        View distribute;
        @BindView(R.id.ly_tag)
        View lyTag;

        public ViewHolder(View itemView, int type) {
            super(itemView, type);
        }
    }

    /**
     * Receives the bound position and item when a row's content view is clicked.
     */
    public interface OnItemClickListener{
        void onItemClick5(int position,Goods goods);
    }
}
