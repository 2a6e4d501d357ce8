/*
 * Drives a RecyclerView of supplied goods that shows either product rows or a single loading,
 * error or empty row. The state field decides which: in any of the three non-NONE states the list
 * reports one item of LCE_VIEW_TYPE. Otherwise it defers to BaseRecyclerAdapter for the data rows,
 * which createItemHolder builds and bindItem fills through bindProductHolder. The products list
 * holds the selection and is cleared whenever the data is cleared or replaced, or the type
 * changes. Each row's option button opens a SupplyGoodsMgrOptDialog whose choices are forwarded to
 * the ProductActionListener.
 */
package com.m1248.android.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SupplyGoodsMgrOptDialog;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.CommunityProduct;
import com.m1248.android.model.CommunitySku;
import com.m1248.android.model.WholesaleSku;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleSupplyGoodsListAdapter extends BaseRecyclerAdapter {
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    /**
     * View type reserved for the single status row; onCreateViewHolder builds an LCEHolder only
     * when it is given this value.
     */
    private static final int LCE_VIEW_TYPE = 111;
    /**
     * When true, rows show a checkbox for the selection and hide the option button; when false,
     * the reverse.
     */
    private final boolean selectable;
    private final View root;
    private final boolean nationwided;
    /**
     * One dialog reference serves the whole list, so a visible dialog blocks opening another from
     * any row.
     */
    private SupplyGoodsMgrOptDialog optionDialog;
    /**
     * Holds one of the STATE_ constants; any other value behaves like STATE_NONE in getItemCount
     * and getItemViewType.
     */
    private int state = STATE_NONE;
    private String errorMessage = "暂无法加载数据~";
    private String emptyMessage = "暂无相关数据";
    /**
     * Holds the selected products, not the full data set; membership is tested with contains, so
     * equality comes from CommunityProduct.
     */
    private List<CommunityProduct> products = new ArrayList<>();
    /**
     * 0 reads stock and price from the community SKU list; any other value reads them from the
     * wholesale SKU list.
     */
    private int type;
    private ProductActionListener listener;

    public CircleSupplyGoodsListAdapter(boolean selectable, boolean nationwided, int type, View root, ProductActionListener listener) {
        this.listener = listener;
        this.selectable = selectable;
        this.root = root;
        this.nationwided = nationwided;
        this.type = type;
    }

    public int getProductCount() {
        return products.size();
    }

    /**
     * Selects everything unless all rows are already selected, judged by count alone. With 3 of 5
     * selected, 3 != 5, so the selection becomes all 5. With 5 of 5 it is replaced by a new empty
     * list, so a list obtained earlier from getSelectedProducts keeps its old contents.
     */
    public void toggleSelectAll() {
        if (products.size() != getDataSize()) {
            products.clear();
            products.addAll(getData());
        } else {
            products = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live selection list itself, so later toggles change what the caller holds,
     * except after toggleSelectAll empties the selection by replacing the list.
     */
    public List<CommunityProduct> getSelectedProducts() {
        return products;
    }

    /**
     * Selection is dropped together with the data, so no removed product stays selected.
     */
    @Override
    public void clear() {
        products.clear();
        super.clear();
    }

    /**
     * New data starts with nothing selected.
     */
    @Override
    public void setItems(ArrayList data) {
        products.clear();
        super.setItems(data);
    }

    /**
     * Routes every removal through removeProduct, so the selection is pruned before the data.
     */
    @Override
    public void removeItem(Object object) {
        removeProduct((CommunityProduct) object);
    }

    /**
     * Drops the first selected entry whose id matches, comparing ids rather than equals, then
     * removes the product from the data.
     */
    public void removeProduct(CommunityProduct product) {
        for (CommunityProduct p : products) {
            if (p.getId() == product.getId()) {
                products.remove(p);
                // Stopping right after the remove is required: continuing a for-each over an
                // ArrayList just modified would throw ConcurrentModificationException.
                break;
            }
        }
        super.removeItem(product);
    }

    /**
     * Collapses the list to exactly one status row while loading, failed or empty, whatever data
     * is held; for example, 20 products in STATE_LOADING still report 1.
     */
    @Override
    public int getItemCount() {
        switch (state) {
            case STATE_NONE:
                return super.getItemCount();
            case STATE_LOADING:
            case STATE_ERROR:
            case STATE_EMPTY:
                return 1;
            default:
                break;
        }
        return super.getItemCount();
    }

    /**
     * Must agree with getItemCount: the single status row gets LCE_VIEW_TYPE, so
     * onCreateViewHolder builds an LCEHolder for it.
     */
    @Override
    public int getItemViewType(int position) {
        switch (state) {
            case STATE_NONE:
                return super.getItemViewType(position);
            case STATE_LOADING:
            case STATE_ERROR:
            case STATE_EMPTY:
                return LCE_VIEW_TYPE;
            default:
                break;
        }
        return super.getItemViewType(position);
    }

    /**
     * Changing to a different type empties both selection and data, since rows are read from a
     * different SKU list per type; setting the same type only redraws.
     */
    public void setType(int type) {
        if (this.type != type) {
            products.clear();
            this.clear();
        }
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Adds the product if absent and removes it if present, then redraws every row so the checkbox
     * icons match.
     */
    public void toggleSelection(CommunityProduct product) {
        if (products.contains(product)) {
            products.remove(product);
        } else {
            products.add(product);
        }
        notifyDataSetChanged();
    }

    /**
     * Status rows use their own layout; every other view type goes to the base adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LCE_VIEW_TYPE) {
            return new LCEHolder(viewType, inflateItem(parent, R.layout.list_cell_circle_lce));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Product rows inflate the distribute-goods cell; the holder receives the view type as its
     * first argument.
     */
    protected CircleSupplyGoodsHolder createCViewHolder(ViewGroup parent, int viewType) {
        return new CViewHolder(viewType, inflateItem(parent, R.layout.list_cell_circle_distribute_goods));
    }

    /**
     * An LCEHolder is reconfigured on every bind from the current state and messages, so a state
     * setter followed by its notify updates the status row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int listPosition) {
        if (holder instanceof LCEHolder) {
            LCEHolder h = (LCEHolder) holder;
            h.lce.setEmptyIcon(R.mipmap.ic_empty_circle_apply);
            switch (state) {
                case STATE_NONE:
                    h.lce.hide();
                    break;
                case STATE_LOADING:
                    h.lce.showLoading();
                    break;
                case STATE_ERROR:
                    // Shows errorMessage, which setErrorState sets or which keeps its default
                    // text.
                    h.lce.showError(errorMessage, 0);
                    break;
                case STATE_EMPTY:
                    h.lce.showEmpty(emptyMessage);
                    break;
                default:
                    break;
            }
        } else {
            super.onBindViewHolder(holder, listPosition);
        }
    }

    /**
     * The casts expect holders built by createItemHolder and items of type CommunityProduct.
     */
    @Override
    protected void bindItem(BaseViewHolder holder, int listPosition, Object item) {
        bindProductHolder((CircleSupplyGoodsHolder) holder, listPosition, (CommunityProduct) item);
    }

    @Override
    protected BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return createCViewHolder(parent, viewType);
    }


    /**
     * Only CViewHolder rows are filled; any other holder type is left untouched.
     */
    protected void bindProductHolder(CircleSupplyGoodsHolder holder, int listPosition, CommunityProduct product) {
        if (holder instanceof CViewHolder) {
            CViewHolder h = (CViewHolder) holder;
            ImageLoader.loadGrayPlaceholder(h.image, ImageUrl.unchanged(product.getProductThumbnail()));
            h.title.setText(product.getProductTitle());
            int stock = 0;
            int soldCount = 0;
            int minPrice = 0;
            // The price is the supply price of the first SKU, and the stock is the sum over all
            // SKUs; SKUs with stock 3, 0 and 7 show 10. A null or empty SKU list leaves both at 0.
            if (type == 0) {
                soldCount = product.getSoldCount();
                List<CommunitySku> skuList = product.getCommunitySkuList();
                if (skuList != null && skuList.size() > 0) {
                    minPrice = skuList.get(0).getSupplyPrice();
                    for (CommunitySku sku : skuList) {
                        stock += sku.getSkuStock();
                    }
                }
            } else {
                soldCount = product.getSoldCount();
                List<WholesaleSku> skuList = product.getSkuList();
                if (skuList != null && skuList.size() > 0) {
                    minPrice = skuList.get(0).getSupplyPrice();
                    for (WholesaleSku sku : skuList) {
                        stock += sku.getSkuStock();
                    }
                }
            }
            h.price.setText(MoneyFormatter.formatPlainPrice(minPrice));
            h.soldCount.setText(h.soldCount.getResources().getString(R.string.soldcount_format, soldCount));
            h.stock.setText(h.stock.getResources().getString(R.string.stock_format, stock));
            // In selectable mode the checkbox icon is picked from whether this product is in the
            // selection.
            if (selectable) {
                h.opt.setVisibility(View.GONE);
                h.select.setVisibility(View.VISIBLE);
                h.select.setImageResource(products.contains(product) ? R.mipmap.ic_checkbox_on : R.mipmap.ic_checkbox_off);
            } else {
                h.opt.setVisibility(View.VISIBLE);
                h.select.setVisibility(View.GONE);
            }
            h.hostDeleted.setVisibility(product.isHostDeleted() ? View.VISIBLE : View.GONE);
            // The click handler is rebound on every bind, so it captures the product this row
            // currently shows.
            setupOptionClick(h.opt, product);
            bindItemView(h.itemView, listPosition);
        }
    }

    /**
     * Installs a handler that opens the option dialog for this product and swaps the option icon
     * while the dialog is up. The final line resets the icon so a reused row view does not keep
     * the closed-dialog icon.
     */
    private void setupOptionClick(final ImageView opt, final CommunityProduct product) {
        opt.setOnClickListener(new View.OnClickListener() {
            private static final String TAG = "Adapter";

            @Override
            public void onClick(final View v) {
                // Ignores taps while an earlier dialog is still visible, since optionDialog is
                // shared across rows.
                if (optionDialog != null && optionDialog.isVisible()) {
                    LogUtils.debug(TAG, "last dialog is showing..");
                    return;
                }
                // Each dialog choice passes the captured product to the matching listener method;
                // with a null listener the choice does nothing.
                optionDialog = new SupplyGoodsMgrOptDialog(v.getContext(), type, nationwided, product, new SupplyGoodsMgrOptDialog.OptionListener() {
                    @Override
                    public void onStopSupply() {
                        if (listener != null) {
                            listener.onProductStopSupply(product);
                        }
                    }

                    @Override
                    public void onBatch() {
                        if (listener != null) {
                            listener.onProductBatch(product);
                        }
                    }

                    @Override
                    public void onDistribute() {
                        if (listener != null) {
                            listener.onProductDistribute(product);
                        }
                    }

                    @Override
                    public void onSync() {
                        if (listener != null) {
                            listener.onProductSync(product);
                        }
                    }

                    @Override
                    public void onEdit() {
                        if (listener != null) {
                            listener.onProductEdit(product);
                        }
                    }

                    @Override
                    public void onDelete() {
                        if (listener != null) {
                            listener.onProductDelete(product);
                        }
                    }

                    @Override
                    public void onShelve() {
                        if (listener != null) {
                            listener.onProductShelve(product);
                        }
                    }

                    @Override
                    public void onUnshelve() {
                        if (listener != null) {
                            listener.onProductUnshelve(product);
                        }
                    }

                    @Override
                    public void onTop() {
                        if (listener != null) {
                            listener.onProductTop(product);
                        }
                    }

                    @Override
                    public void onPromote() {
                        if (listener != null) {
                            listener.onProductPromote(product);
                        }
                    }
                });
                // Restores the open icon when the dialog is dismissed.
                optionDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        opt.setImageResource(R.mipmap.ic_list_opertaion_open);
                    }
                });
                optionDialog.show(root, v);
                opt.setImageResource(R.mipmap.ic_list_opertaion_close);
            }
        });
        opt.setImageResource(R.mipmap.ic_list_opertaion_open);
    }

    /**
     * All three state setters redraw the whole list, because the item count and view types depend
     * on state.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * The message is stored even if the given state is not STATE_ERROR, but it is displayed only
     * in STATE_ERROR.
     */
    public void setErrorState(int state, String errorMessage) {
        this.state = state;
        this.errorMessage = errorMessage;
        notifyDataSetChanged();
    }

    public void setEmptyState(int state, String emptyMessage) {
        this.state = state;
        this.emptyMessage = emptyMessage;
        notifyDataSetChanged();
    }

    /**
     * Common base for both row kinds, so createItemHolder and bindItem can share one holder type.
     */
    static class CircleSupplyGoodsHolder extends BaseViewHolder {
        /**
         * Callers in this adapter pass the view type, not a position, as the first argument.
         */
        public CircleSupplyGoodsHolder(int position, View itemView) {
            super(position, itemView);
        }
    }

    /**
     * Holder for the single status row; its lce field is the target of
     * CircleSupplyGoodsListAdapter$LCEHolder_ViewBinding.
     */
    static class LCEHolder extends CircleSupplyGoodsHolder {
        @BindView(R.id.lce_view)
        LCEView lce;

        public LCEHolder(int position, View itemView) {
            super(position, itemView);
        }
    }

    /**
     * Holder for a product row; its fields are the targets of
     * CircleSupplyGoodsListAdapter$CViewHolder_ViewBinding.
     */
    static class CViewHolder extends CircleSupplyGoodsHolder {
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

        public CViewHolder(int position, View itemView) {
            super(position, itemView);
        }
    }

    /**
     * Receives the option chosen in a row's dialog, always with that row's product; the adapter
     * calls it only when it is non-null.
     */
    public interface ProductActionListener {
        void onProductEdit(CommunityProduct product);
        void onProductDelete(CommunityProduct product);
        void onProductShelve(CommunityProduct product);
        void onProductUnshelve(CommunityProduct product);
        void onProductTop(CommunityProduct product);
        void onProductPromote(CommunityProduct product);
        void onProductStopSupply(CommunityProduct product);
        void onProductBatch(CommunityProduct product);
        void onProductDistribute(CommunityProduct product);
        void onProductSync(CommunityProduct product);
    }

}
