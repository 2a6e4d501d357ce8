/*
 * Binds ProxySettingGoods items into list cells that show a thumbnail, title, price, stock and
 * type icon. Each cell shows one of two sets of action buttons, depending on whether the item is
 * already set as an agent item. Clicks on the visible buttons pass the bound item to the
 * ProxyGoodsActionListener given to the constructor. createViewHolder and bindItem override the
 * BaseListAdapter hooks for making and filling a cell.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.model.ProxySettingGoods;
import com.midatia.common.base.BaseListAdapter;

public class ProxyGoodsSettingAdapter extends BaseListAdapter<ProxySettingGoods, ProxyGoodsSettingAdapter.ViewHolder> {


    /**
     * Callbacks for the three action buttons; each receives the goods item bound to the cell that
     * was clicked.
     */
    public interface ProxyGoodsActionListener {
        void onView(ProxySettingGoods goods);

        void onDelete(ProxySettingGoods goods);

        void onSetting(ProxySettingGoods goods);
    }

    /**
     * May be null; every click handler checks for null before calling it, so a null listener just
     * makes the buttons do nothing.
     */
    private ProxyGoodsActionListener listener;

    public ProxyGoodsSettingAdapter(ProxyGoodsActionListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder createViewHolder(int viewType, int position, ViewGroup parent) {
        // Inflates the same cell layout for every viewType; the viewType is only passed through to
        // the holder.
        return new ViewHolder(inflate(parent, R.layout.list_cell_proxy_setting_goods), viewType);
    }

    @Override
    public void bindItem(int position, ViewHolder holder, int viewType, ProxySettingGoods item) {
        ImageLoader.loadGrayPlaceholder(holder.image, ImageUrl.unchanged(item.getMainThumbnail()));
        holder.title.setText(item.getTitle());
        holder.price.setText(MoneyFormatter.formatPlainPrice(item.getPrice()));
        // The stock count is appended to a fixed label, e.g. a stock of 25 shows the label
        // followed by 25.
        holder.stock.setText("库存：" + item.getStock());
        // Distribute products get the distribute type icon, and every other item gets the self
        // icon.
        if (item.isIsDistributeProduct()) {
            holder.type.setImageResource(R.mipmap.ic_proxy_goods_type_distribute);
        } else {
            holder.type.setImageResource(R.mipmap.ic_proxy_goods_type_self);
        }

        // Agent items show the view and delete buttons and hide setting; other items show only
        // setting. Both branches set the visibility of all three buttons, so a recycled cell never
        // keeps buttons from its previous item.
        if (item.isAgent()) {
            holder.status.setText("已设置");
            holder.status.setTextColor(holder.status.getResources().getColor(R.color.proxy_goods_green));
            holder.status.setBackgroundResource(R.drawable.proxy_goods_setted_bg);
            holder.view.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.setting.setVisibility(View.GONE);
            // A new listener is attached on each bind, so the click reports the item now bound to
            // this cell rather than one from an earlier binding.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onView(item);
                    }
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(item);
                    }
                }
            });
        } else {
            holder.status.setText("未设置");
            holder.status.setTextColor(holder.status.getResources().getColor(R.color.main_orange));
            holder.status.setBackgroundResource(R.drawable.proxy_goods_unsetted_bg);
            holder.view.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.setting.setVisibility(View.VISIBLE);
            // Only setting gets a listener in this branch, because view and delete were just set
            // to GONE.
            holder.setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSetting(item);
                    }
                }
            });

        }
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.iv_type)
        ImageView type;
        @BindView(R.id.tv_status)
        TextView status;
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_stock)
        TextView stock;
        @BindView(R.id.tv_view)
        TextView view;
        @BindView(R.id.tv_delete)
        TextView delete;
        @BindView(R.id.tv_setting)
        TextView setting;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

}
