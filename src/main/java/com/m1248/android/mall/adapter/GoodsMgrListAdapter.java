/*
 * Fills management list cells from Goods objects: the thumbnail, title, stock, sales and price,
 * plus badges for each kind of goods. The adapter then chooses which option button, tag row and
 * divider to show. Goods whose valid value is 20 override that layout. Each option button opens a
 * GoodsMgrOptDialog anchored with the root view; the adapter keeps only the last dialog, so only
 * one is open at a time across all rows. Row clicks and dialog choices go to the
 * OnGoodsOperateListener.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.GoodsMgrOptDialog;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.Goods;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.LogUtils;

public class GoodsMgrListAdapter extends BaseListAdapter<Goods, GoodsMgrListAdapter.ViewHolder> {

    /**
     * May be null; every callback checks it before use, so a null listener just turns clicks into
     * no-ops.
     */
    private OnGoodsOperateListener listener;
    /**
     * Shared by all rows. It holds the most recently opened dialog, so a click on any row can tell
     * whether a dialog is still visible.
     */
    private GoodsMgrOptDialog optDialog;
    /**
     * Passed to optDialog.show() together with the clicked button.
     */
    private View root;
    private int status;

    public GoodsMgrListAdapter(OnGoodsOperateListener listener, View view, int status) {
        this.listener = listener;
        this.root = view;
        this.status = status;
    }

    /**
     * Holders are recycled, so each visibility is set in both branches. Otherwise a reused cell
     * would keep the previous item's badges, buttons or disabled marks.
     */
    @Override
    public void bindItem(int position, ViewHolder holder, int itemType, final Goods goods) {

        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.thumbnail150Copy(goods.getMainThumbnail()));
        holder.title.setText(goods.getTitle());
        holder.stock.setText("库存：" + goods.getStock());
        holder.soldCount.setText("销量：" + goods.getSoldCount());
        holder.price.setText(MoneyFormatter.formatYuanPrice(goods.getPrice()));

        // Becomes true if any badge is shown. For example, goods that are only VIP give show =
        // true, so opt2 and the tag row appear while opt and the divider are hidden. Goods with no
        // badge get the reverse.
        boolean show = false;

        // One badge covers both wholesale flags; the same holds for the two partner flags below.
        if (goods.isWholesaleGoods() || goods.isWholesaleInfo()) {
            holder.wholesale.setVisibility(View.VISIBLE);
            show = true;
        } else {
            holder.wholesale.setVisibility(View.GONE);
        }

        if (goods.isProxyPartnerProduct() || goods.isAgentPartnerProduct()) {
            holder.consignment.setVisibility(View.VISIBLE);
            show = true;
        } else {
            holder.consignment.setVisibility(View.GONE);
        }
        if (goods.isVipProduct()) {
            holder.vip.setVisibility(View.VISIBLE);
            show = true;
        } else {
            holder.vip.setVisibility(View.GONE);
        }
        if (goods.isGroupbuyProduct()) {
            holder.groupbuy.setVisibility(View.VISIBLE);
            show = true;
        } else {
            holder.groupbuy.setVisibility(View.GONE);
        }
        if (goods.isPresaleProduct()) {
            holder.groupon.setVisibility(View.VISIBLE);
            show = true;
        } else {
            holder.groupon.setVisibility(View.GONE);
        }

        if (goods.isSupplyProduct()) {
            holder.supply.setVisibility(View.VISIBLE);
            show = true;
        } else {
            holder.supply.setVisibility(View.GONE);
        }

        if (goods.isDistributeProduct()) {
            holder.distribute.setVisibility(View.VISIBLE);
            show = true;
        } else {
            holder.distribute.setVisibility(View.GONE);
        }

        // Exactly one of opt and opt2 is left visible here, and lyTag and splitBar are likewise
        // toggled opposite to each other.
        if (show) {
            holder.opt2.setVisibility(View.VISIBLE);
            holder.opt.setVisibility(View.GONE);
            holder.lyTag.setVisibility(View.VISIBLE);
            holder.splitBar.setVisibility(View.GONE);
        } else {
            holder.opt2.setVisibility(View.GONE);
            holder.opt.setVisibility(View.VISIBLE);
            holder.lyTag.setVisibility(View.GONE);
            holder.splitBar.setVisibility(View.VISIBLE);
        }

        // Both buttons get a listener whatever their visibility, so whichever one is showing
        // responds.
        setupOptionButton(holder.opt, goods);
        setupOptionButton(holder.opt2, goods);

        // These resets must run before the valid == 20 block, because that block only hides views
        // and a recycled cell would otherwise stay hidden.
        holder.price.setVisibility(View.VISIBLE);
        holder.ivDisable.setVisibility(goods.getValid() == 20 ? View.VISIBLE : View.GONE);
        holder.stock.setVisibility(View.VISIBLE);
        holder.soldCount.setVisibility(View.VISIBLE);
        holder.tvDisable.setVisibility(View.GONE);
        // valid == 20: disabled goods hide price, stock and options
        if (goods.getValid() == 20) {
            holder.price.setVisibility(View.INVISIBLE);
            holder.opt2.setVisibility(View.GONE);
            holder.opt.setVisibility(View.INVISIBLE);
            holder.lyTag.setVisibility(View.GONE);
            holder.splitBar.setVisibility(View.VISIBLE);
            holder.stock.setVisibility(View.INVISIBLE);
            holder.soldCount.setVisibility(View.INVISIBLE);
            // tvDisable is shown only for disabled goods that are also distribute goods; ivDisable
            // was already set from the same valid check above.
            if (goods.isDistributeProduct()) {
                holder.tvDisable.setVisibility(View.VISIBLE);
            } else {
                holder.tvDisable.setVisibility(View.GONE);
            }
        }

        // A new listener is set on each bind, replacing the one from the holder's previous item,
        // so the click always reports the goods now shown.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onGoodsClick(goods);
                }
            }
        });
    }

    /**
     * Wires one option button to open a dialog for this row's goods and sets its icon to the open
     * state. The icon switches to close while the dialog is showing and back to open on dismiss.
     */
    private void setupOptionButton(final ImageView optButton, final Goods goods) {
        optButton.setOnClickListener(new View.OnClickListener() {
            private static final String TAG = "Adapter";

            @Override
            public void onClick(View v) {
                // While the last dialog is still visible, the click is only logged, which keeps a
                // second dialog from opening on top of it.
                if (optDialog != null && optDialog.isVisible()) {
                    LogUtils.log(TAG, "last dialog is showing..");
                } else {

                    // A new dialog is built on each click and stored in the shared field,
                    // replacing any earlier dismissed one.
                    optDialog = new GoodsMgrOptDialog(v.getContext(), goods, new GoodsMgrOptDialog.OptionListener() {
                        @Override
                        public void onEdit() {
                            if (listener != null) {
                                listener.onEditGoods(goods);
                            }
                        }

                        @Override
                        public void onSoldOut() {
                            if (listener != null) {
                                listener.onShareGoods(goods);
                            }
                        }

                        @Override
                        public void onDelete() {
                            if (listener != null) {
                                listener.onPutOnSale(goods);
                            }
                        }

                        @Override
                        public void onShare() {
                            if (listener != null) {
                                listener.onTakeOffSale(goods);
                            }
                        }

                        @Override
                        public void onPutaway() {
                            if (listener != null) {
                                listener.onDeleteGoods(goods);
                            }
                        }
                    });
                    // Restores the open icon on the button that opened this dialog, whichever way
                    // the dialog closes.
                    optDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            optButton.setImageResource(R.mipmap.ic_list_opertaion_open);
                        }
                    });
                    optDialog.show(root, v);
                    // The close icon is set after show(), so it stays until the dismiss listener
                    // above resets it.
                    optButton.setImageResource(R.mipmap.ic_list_opertaion_close);
                }
            }
        });
        // Runs at bind time so a recycled button never keeps the close icon from an earlier row.
        optButton.setImageResource(R.mipmap.ic_list_opertaion_open);
    }

    @Override
    public ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        // Every row uses the same layout and a fixed view type of 1; position and viewType are not
        // used.
        return new ViewHolder(inflate(parent, R.layout.list_cell_goods_mgr), 1);
    }

    /**
     * Its fields are filled by GoodsMgrListAdapter$ViewHolder_ViewBinding using the ids in these
     * annotations.
     */
    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.item_root)
        View itemRoot;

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
        @BindView(R.id.iv_option)
        ImageView opt;
        @BindView(R.id.iv_option_2)
        ImageView opt2;
        @BindView(R.id.ly_tag)
        View lyTag;
        @BindView(R.id.split_bar)
        View splitBar;
        @BindView(R.id.tv_supply)
        View supply;
        @BindView(R.id.tv_distribute)
        View distribute;
        @BindView(R.id.iv_disable)
        View ivDisable;
        @BindView(R.id.tv_disable)
        View tvDisable;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * onGoodsClick comes from a tap on the row. The other methods are reached only through the
     * option dialog's callbacks.
     */
    public interface OnGoodsOperateListener {
        void onEditGoods(Goods goods);
        void onShareGoods(Goods goods);
        void onPutOnSale(Goods goods);
        void onTakeOffSale(Goods goods);
        void onDeleteGoods(Goods goods);
        void onGoodsClick(Goods goods);
    }

}
