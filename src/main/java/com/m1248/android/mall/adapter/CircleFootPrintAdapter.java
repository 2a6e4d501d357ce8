/*
 * Fills list rows from CircleFootPrint records with a logo, title, subtitle, role label, the time
 * since the audit, member counts and a kicked-out marker. createViewHolder inflates the row
 * layout, whose views the binding class attaches to the ViewHolder fields. bindItem then writes
 * one item into those views each time a row is shown.
 */
package com.m1248.android.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.model.circle.CircleFootPrint;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.util.DateUtils;

import java.text.ParseException;

public class CircleFootPrintAdapter extends BaseListAdapter<CircleFootPrint,CircleFootPrintAdapter.ViewHolder> {

    static class ViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.iv_icon)
        ImageView icon;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_desc)
        TextView desc;
        @BindView(R.id.tv_own_type)
        TextView ownType;
        @BindView(R.id.tv_month)
        TextView month;
        @BindView(R.id.tv_info)
        TextView info;
        @BindView(R.id.tv_kick_out)
        TextView kickOut;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    @Override
    public void bindItem(int position, ViewHolder holder, int viewType, CircleFootPrint item) {
        ImageLoader.loadGrayPlaceholder(holder.icon,item.getLogo());
        holder.title.setText(item.getTitle());
        holder.desc.setText(item.getSubTitle());
        // The label is made visible first because a recycled row may have hidden it. Roles 1, 2
        // and 3 each pick one of three fixed texts, and any other value hides the label.
        holder.ownType.setVisibility(View.VISIBLE);
        switch (item.getRoles()){
            case 1:
                holder.ownType.setText("我是供应商");
                break;
            case 2:
                holder.ownType.setText("我是渠道商");
                break;
            case 3:
                holder.ownType.setText("我是发起人");
                break;
            default:
                holder.ownType.setVisibility(View.GONE);
        }
        // A null or empty audit time hides the age. Otherwise days above 30 become whole months
        // and smaller counts stay in days, with at least 1 shown: 75 gives 2个月, 30 gives 30天, 0 or
        // less gives 1天.
        if(TextUtils.isEmpty(item.getAuditTime())){
            holder.month.setVisibility(View.GONE);
        }else{
            try {
                int dates= DateUtils.getDaysSince(item.getAuditTime());
                if(dates>30){
                    holder.month.setText((dates/30)+"个月");
                }else{
                    holder.month.setText((dates>0?dates:1)+"天");
                }
                holder.month.setVisibility(View.VISIBLE);
            } catch (ParseException e) {
                e.printStackTrace();
                holder.month.setVisibility(View.GONE);
            }
        }
        holder.info.setText(String.format("供应商：%d | 渠道商：%d",item.getSupplyCount(),item.getDistributeCount()));
        // Only hostDeleted equal to 1 shows the kicked-out marker.
        holder.kickOut.setVisibility(item.getHostDeleted()==1?View.VISIBLE:View.GONE);
    }

    @Override
    public ViewHolder createViewHolder(int position, int viewType, ViewGroup parent) {
        return new ViewHolder(inflate(parent,R.layout.list_cell_circle_market),position);
    }
}
