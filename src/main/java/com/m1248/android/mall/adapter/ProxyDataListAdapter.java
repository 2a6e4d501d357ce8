/*
 * Shows ProxyData rows in list_cell_proxy_data, filling the avatar, display name, order money,
 * agent level and a date. Which date it shows depends on a type set from outside through setType.
 * BaseListAdapter's createViewHolder and bindViewHolder hooks delegate to typed methods that cast
 * the holder and the item. Calling setType changes the date rule for every row and refreshes the
 * list.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.ProxyData;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.mall.util.MoneyFormatter;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.DateUtils;

public class ProxyDataListAdapter extends BaseListAdapter {

    /**
     * Chooses the date source for all rows; it starts at 0, so rows show the last pay time until
     * setType(3) is called.
     */
    private int type;

    @Override
    public BaseViewHolder createViewHolder(int position, int type, ViewGroup parent) {
        return createProxyViewHolder(position, type, parent);
    }

    @Override
    public void bindViewHolder(int position, BaseViewHolder holder, int type, Object item) {
        // Every item must be ProxyData, or this cast throws.
        bindProxyData(position, (ViewHolder) holder, type, (ProxyData) item);
    }

    public void bindProxyData(int position, ViewHolder holder, int viewType, ProxyData data) {
        ImageLoader.loadHeadDefault(holder.avatar, ImageUrl.headImageUrl(data.getAvatar()));
        // The nickname is preferred; the user name is used when the nickname is null or empty.
        holder.name.setText(TextUtils.isEmpty(data.getNickName()) ? data.getUserName() : data.getNickName());
        holder.price.setText(MoneyFormatter.formatYuanPrice(data.getAgentOrderMoneyCount()));
        // This reads the type field set by setType, not the viewType parameter. Example: after
        // setType(3) rows show the partner shop's creation time, and any other value shows the
        // last pay time. Either way a missing time shows "--" and a present one is formatted as
        // yyyy-MM-dd.
        if (type == 3) {
            if(!TextUtils.isEmpty(data.getAgentPartnerShopCreateTime())){
                holder.date.setText(DateUtils.format(DateUtils.parseDate(data.getAgentPartnerShopCreateTime()),"yyyy-MM-dd"));
            }else{
                holder.date.setText("--");
            }
        } else {
            holder.date.setText(TextUtils.isEmpty(data.getLastPayTime()) ? "--":DateUtils.format(DateUtils.parseDate(data.getLastPayTime()),"yyyy-MM-dd"));
        }
        holder.level.setText(data.getAgentLevel());
    }

    public ViewHolder createProxyViewHolder(int position, int type, ViewGroup parent) {
        return new ViewHolder(inflate(parent, R.layout.list_cell_proxy_data), position);
    }

    public void setType(int type) {
        this.type = type;
        // The refresh makes visible rows rebind under the new date rule.
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView avatar;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_level)
        TextView level;

        public ViewHolder(View view, int type) {
            super(view, type);
        }
    }
}
