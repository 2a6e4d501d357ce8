/*
 * Shows fire-sale goods as recycler rows, each with a thumbnail, title, price, total stock and
 * sold count. In selectable mode every row shows a checkbox, and the adapter keeps its own list of
 * checked items. Every change to that list is reported through
 * FireSaleListener.onSelectionChanged. Otherwise every row shows an option button that opens a
 * FiresaleGoodsMgrOptDialog, and the dialog's choices are forwarded to the same listener. Only one
 * such dialog is tracked for the whole adapter.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.FiresaleGoodsMgrOptDialog;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.FireSale;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FireSaleAdapter extends BaseRecyclerAdapter<FireSale, FireSaleAdapter.ViewHolder> {
    /**
     * Callbacks run on the thread that delivers the click or the selection change. The listener
     * passed to the constructor may be null, and every call site checks for that.
     */
    public interface FireSaleListener{
        void onItemEdit(FireSale fireSale);
        void onItemStop(FireSale fireSale);
        void onItemRemove(FireSale fireSale);
        void onItemClick(FireSale fireSale);
        void onSelectionChanged();
    }
    /**
     * The view handed to FiresaleGoodsMgrOptDialog.showAt together with the tapped button.
     */
    private final View root;
    /**
     * Shared by all rows, so a tap on any row's option button is ignored while any row's dialog is
     * still visible.
     */
    private FiresaleGoodsMgrOptDialog openedDialog;
    private final boolean selectable;
    /**
     * Holds the selected FireSale objects themselves. Matching goes through List.contains and
     * remove, which use FireSale.equals.
     */
    private List<FireSale> selectedItems=new ArrayList<>();
    private final FireSaleListener listener;

    public FireSaleAdapter(View root,boolean selectable,FireSaleListener listener) {
        this.root = root;
        this.selectable = selectable;
        this.listener=listener;
    }

    /**
     * Adds the item if it is absent and removes it if present, then notifies the listener and
     * redraws every row so the checkbox icons follow.
     */
    public void toggleSelection(FireSale fireSale){
        if(selectedItems.contains(fireSale)){
            selectedItems.remove(fireSale);
            LogUtils.logMessage("remove");
        }else{
            selectedItems.add(fireSale);
            LogUtils.logMessage("add");
        }
        if(listener!=null){
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the live list, so a caller that changes it also changes what bindItem shows as
     * checked.
     */
    public List<FireSale> getSelectedItems(){
        return selectedItems;
    }

    public void toggleSelectAll() {
        // Treats "at least as many selected as there are rows" as all selected. With 3 rows and 3
        // selected, the selection is cleared. With 2 of 3 selected, only the missing row is added,
        // and the contains check keeps duplicates out.
        if(selectedItems.size()>=getDataSize()){
            selectedItems.clear();
        }else{
            for (FireSale fireSale:getData()) {
                if(!selectedItems.contains(fireSale)){
                    selectedItems.add(fireSale);
                }
            }
        }
        if(listener!=null){
            listener.onSelectionChanged();
        }
        notifyDataSetChanged();
    }
    @Override
    public void setData(ArrayList data) {
        // The selection is emptied and the listener is told before the old data is replaced. A
        // listener that reads getDataSize at that moment still sees the old rows.
        selectedItems.clear();
        if(listener!=null){
            listener.onSelectionChanged();
        }
        super.setData(data);
    }

    @Override
    public void clear() {
        // Same order as setData: the selection is cleared first, so no selected item outlives the
        // rows it belonged to.
        selectedItems.clear();
        if(listener!=null){
            listener.onSelectionChanged();
        }
        super.clear();
    }

    /**
     * Builds a row from the item alone. The position argument is not used, so the row's look
     * depends only on the FireSale and the selection state.
     */
    @Override
    public void bindItem(int viewtype, ViewHolder holder, int position, final FireSale fireSale) {
        //set image
        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.unchanged(fireSale.getMainThumbnail()));
        //set title
        holder.title.setText(fireSale.getTitle());
        //init count
        int soldCount=fireSale.getSoldCount();
        //init price
        int price=0;
        // An item with a null or empty SKU list shows price 0 and stock 0.
        int stock=0;
        List<FireSale.Sku> skuList=fireSale.getSkuList();
        if(skuList!=null&&skuList.size()>0){
            // The shown price is the first SKU's supply price, and stock is the sum over all SKUs.
            // For example, SKUs with prices 1200 and 1500 and stocks 5 and 3 show price 1200 and
            // stock 8.
            price=skuList.get(0).getSupplyPrice();
            for (FireSale.Sku sku:
                 skuList) {
                stock+=sku.getStock();
            }
        }
        //set price
        holder.price.setText(MoneyFormatter.formatPlainPrice(price));
        //init soldAmount
        holder.soldCount.setText(holder.soldCount.getResources().getString(R.string.soldcount_format,soldCount));
        //init stock
        holder.stock.setText(holder.stock.getResources().getString(R.string.stock_format,stock));

        // The checkbox and the option button are mutually exclusive per adapter instance, because
        // selectable is fixed at construction.
        if(selectable){
            holder.select.setVisibility(View.VISIBLE);
            holder.opt.setVisibility(View.GONE);
            if(selectedItems.contains(fireSale)){
                holder.select.setImageResource(R.mipmap.ic_checkbox_on);
            }else {
                holder.select.setImageResource(R.mipmap.ic_checkbox_off);
            }
        }else{
            holder.select.setVisibility(View.GONE);
            holder.opt.setVisibility(View.VISIBLE);
        }
        //set opt
        bindOptionButton(holder.opt, fireSale);

        // A new listener is attached on each bind, so a recycled row always reports the FireSale
        // it currently shows.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(fireSale);
                }
            }
        });
    }

    /**
     * Attaches the dialog opener to a row's option button and flips the button icon between its
     * open and close states. The listener is attached even when the button is hidden in selectable
     * mode.
     */
    private void bindOptionButton(final ImageView optionButton, final FireSale fireSale) {
        optionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Returns early while the last dialog is still visible, so a second tap cannot
                // stack dialogs or lose track of the first one.
                if (openedDialog != null && openedDialog.isVisible()) {
                    LogUtils.logWithTag("Adapter", "last dialog is showing..");
                    return;
                }
                openedDialog = new FiresaleGoodsMgrOptDialog(view.getContext(), fireSale, new FiresaleGoodsMgrOptDialog.OptionListener() {
                    @Override
                    public void onEdit() {
                        if(listener!=null){
                            listener.onItemEdit(fireSale);
                        }
                    }

                    @Override
                    public void onDelete() {
                        if(listener!=null){
                            listener.onItemStop(fireSale);
                        }
                    }

                    @Override
                    public void onView() {
                        if(listener!=null){
                            listener.onItemRemove(fireSale);
                        }
                    }
                });
                // When the dialog closes, the button that opened it switches back to the open
                // icon. It must be registered before showAt so that no dismissal is missed.
                openedDialog.setOnDismissListener(() -> resetOptionButton(optionButton));
                openedDialog.showAt(root, view);
                // While the dialog is showing, the tapped button shows the close icon.
                optionButton.setImageResource(R.mipmap.ic_list_opertaion_close);
            }

            private void resetOptionButton(ImageView optionButton) {
                optionButton.setImageResource(R.mipmap.ic_list_opertaion_open);
            }
        });
        // Resets the icon at bind time, because a recycled row may still carry the close icon from
        // a dialog shown for another item.
        optionButton.setImageResource(R.mipmap.ic_list_opertaion_open);
    }

    @Override
    public ViewHolder onCreateHolder(int type, int category, ViewGroup parent) {
        return newViewHolder(type, category, parent);
    }

    /**
     * Every row, whatever its type or category, uses the same list_cell_firesale layout.
     */
    public ViewHolder newViewHolder(int type, int category, ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.list_cell_firesale), type);
    }

    /**
     * Its fields are filled by FireSaleAdapter$ViewHolder_ViewBinding. hostDeleted is bound but
     * bindItem never sets it.
     */
    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        @BindView(R.id.iv_select)
        ImageView select;
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.iv_option)
        ImageView opt;
        @BindView(R.id.tv_stock)
        TextView stock;
        @BindView(R.id.tv_soldcount)
        TextView soldCount;
        @BindView(R.id.tv_host_deleted)
        TextView hostDeleted;
        @BindView(R.id.item_root)
        View itemRoot;
        public ViewHolder(View itemView, int type) {
            super(itemView,type);
        }
    }
}
