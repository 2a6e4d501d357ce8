/*
 * Renders message rows for one message category fixed at construction. For category 2020, each
 * message is converted to an order view, and for 9910 to a system view. Its title and content, the
 * send time, and colours chosen from the template code and the read status are then written into a
 * shared row layout. Messages in any other category leave the recycled row's previous contents
 * unchanged.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.model.message.Message;
import com.m1248.android.model.message.MessageOrder;
import com.m1248.android.model.message.MessageSystem;
import com.midatia.common.base.BaseListAdapter;

public class MessageListAdapter extends BaseListAdapter<Message, MessageListAdapter.ViewHolder> {
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_message)
        TextView message;
        @BindView(R.id.tv_date)
        TextView date;
        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_detail)
        TextView detail;

        public ViewHolder(View view,int position){
            super(view,position);
        }
    }

    /**
     * Chosen once per adapter, so a single list never mixes the two rendering paths.
     */
    private final int category;

    public MessageListAdapter(int category){
        this.category = category;
    }

    @Override
    public void bindItem(int position, ViewHolder holder, int cat, Message message) {
        // Defaults: an orange title and a visible detail label, which the branches below override
        // per template code.
        int colorId = R.color.main_orange, visibility = View.VISIBLE;
        // 2020: order messages, 9910: system messages
        if(category == 2020){
            MessageOrder order = message.toMessageOrder();
            // If the conversion yields null, the row shows a fixed error title with empty text and
            // date, and colours and detail visibility are left as they were.
            if(order == null){
                holder.title.setText("数据异常");
                holder.message.setText("");
                holder.date.setText("");
                return;
            }
            holder.title.setText(order.getTitle());
            holder.message.setText(order.getContent());
            holder.date.setText(message.getSendTime());
            // In this category only template codes 202001 to 202004 keep the orange title. Any
            // other code, for example 202005, gets the dark title colour.
            switch (message.getTemplateCode()){
                case 202001:
                case 202002:
                case 202003:
                case 202004:
                    break;
                default:colorId= R.color.text_dark;break;
            }
            // The title colour is set on every bind before the read check, so a recycled row that
            // was greyed as read gets its colour back when it shows an unread message.
            holder.title.setTextColor(holder.title.getResources().getColor(colorId));
            // status 10: unread
            if(message.getStatus()==10){
                holder.message.setTextColor(holder.message.getResources().getColor(R.color.text_dark));
                holder.detail.setTextColor(holder.title.getResources().getColor(R.color.main_blue));
            }else{
                holder.message.setTextColor(holder.message.getResources().getColor(R.color.text_lightest));
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.text_lightest));
                holder.detail.setTextColor(holder.title.getResources().getColor(R.color.text_lightest));
            }
            // For order messages visibility is never changed from its default, so the detail label
            // is always shown here.
            holder.detail.setVisibility(visibility);
        }else if(category == 9910){
            MessageSystem system = message.toMessageSystem();
            holder.title.setText(system.getTitle());
            holder.message.setText(system.getContent());
            holder.date.setText(message.getSendTime());
            // In the system category only code 991001 shows the detail label. Codes 202002, 401001
            // to 401003 and 991002 hide it but keep the orange title, while any other code hides
            // it and uses the dark title.
            switch (message.getTemplateCode()){
                case 202002:
                case 401001:
                case 401002:
                case 401003:
                case 991002:
                    visibility = View.GONE;
                    break;
                case 991001:visibility = View.VISIBLE;break;
                default:visibility = View.GONE;colorId= R.color.text_dark;
            }
            // A hidden detail becomes INVISIBLE, not GONE, so it still takes up its space and row
            // heights stay equal.
            holder.detail.setVisibility(visibility==View.GONE ? View.INVISIBLE : View.VISIBLE);
            holder.title.setTextColor(holder.title.getResources().getColor(colorId));
            if(message.getStatus()==10){
                holder.message.setTextColor(holder.message.getResources().getColor(R.color.text_dark));
                holder.detail.setTextColor(holder.title.getResources().getColor(R.color.main_blue));
            }else{
                holder.message.setTextColor(holder.message.getResources().getColor(R.color.text_lightest));
                holder.title.setTextColor(holder.title.getResources().getColor(R.color.text_lightest));
                holder.detail.setTextColor(holder.title.getResources().getColor(R.color.text_lightest));
            }
        }
    }

    @Override
    public ViewHolder createViewHolder(int position, int cat, ViewGroup parent) {
        // Both categories share the order-message row layout.
        return new ViewHolder(inflate(parent, R.layout.list_cell_message_order), 0);
    }
}
