/*
 * Shows a list of GrouponSeven activities, one per row. The base adapter inflates rows through
 * onCreateViewHolder and fills them through bindViewHolder, which casts and forwards to
 * bindGroupon. bindGroupon sets the start time, a status label chosen from the activity-status
 * code, the image, the name, two formatted prices, and the daily and running order and customer
 * counts. It toggles the top separator so that only the first row shows it.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.GrouponSeven;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.base.BaseListAdapter.BaseViewHolder;

public class YJGAdapter extends BaseListAdapter {
    @Override
    public void bindViewHolder(int viewType, BaseViewHolder holder, int position, Object cell) {
        // The casts require that holders come from createViewHolder and cells are GrouponSeven
        // instances. Otherwise ClassCastException is thrown.
        bindGroupon(viewType, (ViewHolder) holder, position, (GrouponSeven) cell);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(int viewType, int position, ViewGroup viewGroup) {
        return createViewHolder(viewType, position, viewGroup);
    }

    public void bindGroupon(int viewType, ViewHolder holder, int position, GrouponSeven groupon) {
        // Only position 0 shows the top separator. Other positions hide it, which resets recycled
        // views.
        holder.topBigSplit.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.mTvStartTime.setText("活动时间:" + groupon.getStartTime());
        // Codes 10 through 60 in steps of ten each map to a fixed label. Any other code sets no
        // text, so the status view keeps its current content.
        switch (groupon.getActivityStatus()) {
            case 10:
                holder.mTvStatus.setText("待审核");
                break;
            case 20:
                holder.mTvStatus.setText("审核失败");
                break;
            case 30:
                holder.mTvStatus.setText("准备中");
                break;
            case 40:
                holder.mTvStatus.setText("进行中");
                break;
            case 50:
                holder.mTvStatus.setText("已结束");
                break;
            case 60:
                holder.mTvStatus.setText("已删除");
                break;
            default:
                break;
        }
        // The picture path goes straight to the loader without being wrapped by ImageUrl.
        ImageLoader.loadGrayPlaceholder(holder.mIvImage, groupon.getActivityPicPath());
        holder.mTvTitle.setText(groupon.getActivityName());
        holder.mTvPrice.setText(MoneyFormatter.formatPlainPrice(groupon.getActivityPrice()));
        holder.mTvPrice2.setText(MoneyFormatter.formatPlainPrice(groupon.getCostPrice()));
        // Appending "" turns the int count into a String, so setText treats it as text. A bare int
        // would select setText(int), which looks up a string resource id.
        holder.mTvTodayOrder.setText(groupon.getTodayOrderCount() + "");
        holder.mTvTotalOrder.setText("累计订单：" + groupon.getOrderCount());
        holder.mTvTodayUser.setText(groupon.getTodayCustomerCount() + "");
        holder.mTvTotalUser.setText("累计客户：" + groupon.getCustomerCount());
    }

    public ViewHolder createViewHolder(int viewType, int position, ViewGroup viewGroup) {
        return new ViewHolder(inflate(viewGroup, R.layout.list_cell_yjg), viewType);
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.top_big_split)
        View topBigSplit;
        @BindView(R.id.tv_start_time)
        TextView mTvStartTime;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.iv_image)
        ImageView mIvImage;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_price_2)
        TextView mTvPrice2;
        @BindView(R.id.tv_today_order)
        TextView mTvTodayOrder;
        @BindView(R.id.tv_today_user)
        TextView mTvTodayUser;
        @BindView(R.id.tv_total_order)
        TextView mTvTotalOrder;
        @BindView(R.id.tv_total_user)
        TextView mTvTotalUser;

        public ViewHolder(View itemView, int itemType) {
            super(itemView, itemType);
        }
    }
}
