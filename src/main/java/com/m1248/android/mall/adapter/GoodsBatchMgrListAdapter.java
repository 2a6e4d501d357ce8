/*
 * Shows goods for batch management. Each row shows an image, title, price, stock, sales count,
 * label badges, a disabled state and a selection check. Selection is kept as a list of goods ids
 * separate from the rows. `toggleSelection`, `selectAll` and `clearSelection` edit that list, and
 * `bindHolder` reads it to set each check. Row taps go to the listener with position and goods.
 * `getSelectedIds` and `hasWholesaleSelected` feed batch actions on the chosen goods, and
 * `removeByIds` drops rows by id.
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

public class GoodsBatchMgrListAdapter extends BaseListAdapter<Goods, GoodsBatchMgrListAdapter.ViewHolder> {
    /**
     * Ids are kept in the order they were selected, and `getSelectedIds` returns them in that
     * order.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private final GoodsClickListener listener;

    public interface GoodsClickListener {
        void onGoodsClick(int position, Goods goods);
    }

    public GoodsBatchMgrListAdapter(GoodsClickListener listener) {
        this.listener = listener;
    }

    /**
     * For each id, removes the first row with that id and stops scanning. Ids that match no row
     * are skipped, and the selection list is not changed here.
     */
    public void removeByIds(long[] ids) {
        for (long id : ids) {
            for (Goods goods: data){
                if (goods.getId()==id){
                    removeItem(goods);
                    break;
                }
            }
        }

    }

    /**
     * Returns true as soon as any selected id belongs to a loaded goods that is wholesale or a
     * proxy or agent partner product. Selected ids with no loaded row count as nothing.
     */
    public boolean hasWholesaleSelected() {
        for (long id : selectedIds) {
            for (Goods goods : data) {
                if (goods.getId() == id ) {
                    if (goods.isWholesaleGoods()||goods.isWholesaleInfo()||goods.isProxyPartnerProduct() || goods.isAgentPartnerProduct()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Flips the selection of the row at `position` by its goods id, so the state follows the goods
     * rather than the row index.
     */
    public void toggleSelection(int position) {
        Goods goods = getItem(position);
        if (selectedIds.contains(goods.getId())) {
            // `Long.valueOf` makes this remove the id by value, not the element at an index.
            selectedIds.remove(Long.valueOf(goods.getId()));
            LogUtils.debug("SelectGoods", "remove:" + position);
        } else {
            selectedIds.add(goods.getId());
            LogUtils.debug("SelectGoods", "add:" + position);

        }
    }

    public int getSelectedCount() {
        return selectedIds != null ? selectedIds.size() : 0;
    }

    /**
     * Copies the boxed ids into a new primitive array, so callers cannot change the selection
     * through it.
     */
    public long[] getSelectedIds() {
        long[] ids = new long[selectedIds.size()];
        for (int i = 0; i < selectedIds.size(); i++) {
            ids[i] = selectedIds.get(i);
        }
        return ids;
    }

    public void clearSelection() {
        selectedIds.clear();
    }

    /**
     * Clearing first keeps each loaded id in the list once. Only goods currently in `data` become
     * selected.
     */
    public void selectAll() {
        selectedIds.clear();
        for (Goods goods : data) {
            selectedIds.add(goods.getId());
        }
    }

    @Override
    public void bindHolder(int type, ViewHolder viewHolder, final int position, final Goods goods) {
        ImageLoader.loadGrayPlaceholder(viewHolder.image, ImageUrl.thumbnail150Copy(goods.getMainThumbnail()));
        viewHolder.title.setText(goods.getTitle());
        viewHolder.stock.setText("库存：" + goods.getStock());
        viewHolder.soldCount.setText("销量：" +goods.getSoldCount());
        viewHolder.price.setText(MoneyFormatter.formatYuanPrice(goods.getPrice()));
        // The check is set from the id list on every bind, so a recycled row never keeps the
        // previous goods' state.
        viewHolder.selected.setChecked(selectedIds.contains(goods.getId()));
        // A new listener per bind captures this row's position and goods for the tap callback.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoodsClick(position, goods);
                }
            }
        });
        // Each label that applies sets `hasLabel`, and the tag container is shown only if at least
        // one did. For example, a VIP-only goods shows the VIP badge and the container.
        boolean hasLabel=false;
        if (goods.isWholesaleGoods()||goods.isWholesaleInfo()) {
            viewHolder.wholesale.setVisibility(View.VISIBLE);
            hasLabel = true;
        } else {
            viewHolder.wholesale.setVisibility(View.GONE);
        }
        if (goods.isProxyPartnerProduct() || goods.isAgentPartnerProduct()) {
            viewHolder.consignment.setVisibility(View.VISIBLE);
            hasLabel = true;
        } else {
            viewHolder.consignment.setVisibility(View.GONE);
        }
        if (goods.isVipProduct()) {
            viewHolder.vip.setVisibility(View.VISIBLE);
            hasLabel = true;
        } else {
            viewHolder.vip.setVisibility(View.GONE);
        }
        if (goods.isGroupbuyProduct()) {
            viewHolder.groupbuy.setVisibility(View.VISIBLE);
            hasLabel = true;
        } else {
            viewHolder.groupbuy.setVisibility(View.GONE);
        }
        if (goods.isPresaleProduct()) {
            viewHolder.groupon.setVisibility(View.VISIBLE);
            hasLabel = true;
        } else {
            viewHolder.groupon.setVisibility(View.GONE);
        }
        if (goods.isSupplyProduct()){
            viewHolder.supply.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else {
            viewHolder.supply.setVisibility(View.GONE);
        }
        if (goods.isDistributeProduct()){
            viewHolder.distribute.setVisibility(View.VISIBLE);
            hasLabel = true;
        }else{
            viewHolder.distribute.setVisibility(View.GONE);
        }
        if (hasLabel) {
            viewHolder.lyTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lyTag.setVisibility(View.GONE);
        }

        // Default visibility is restored on every bind, because a recycled row may still hide
        // these views from an earlier disabled goods.
        viewHolder.price.setVisibility(View.VISIBLE);
        viewHolder.ivDisable.setVisibility(goods.getValid() == 20 ? View.VISIBLE : View.GONE);
        viewHolder.stock.setVisibility(View.VISIBLE);
        viewHolder.soldCount.setVisibility(View.VISIBLE);
        viewHolder.tvDisable.setVisibility(View.GONE);
        // When `getValid()` is 20, price, stock and sales become INVISIBLE so they keep their
        // space. The tag row is hidden even if labels showed it, and `tvDisable` appears only for
        // distribute goods.
        if (goods.getValid() == 20) {
            viewHolder.price.setVisibility(View.INVISIBLE);
            viewHolder.lyTag.setVisibility(View.GONE);
            viewHolder.stock.setVisibility(View.INVISIBLE);
            viewHolder.soldCount.setVisibility(View.INVISIBLE);
            if (goods.isDistributeProduct()){
                viewHolder.tvDisable.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvDisable.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder createHolder(int type, int position, ViewGroup parent) {
        // One layout serves every row, and the type is passed through unchanged.
        return new ViewHolder(inflate(parent, R.layout.list_cell_goods_batch_mgr),type);
    }

    /**
     * Its fields are filled by the generated binding; `content` is the row area that receives
     * taps.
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
        @BindView(R.id.iv_disable)
        View ivDisable;
        @BindView(R.id.tv_disable)
        View tvDisable;

        public ViewHolder(View itemView,int type) {
            super(itemView,type);
        }
    }
}
