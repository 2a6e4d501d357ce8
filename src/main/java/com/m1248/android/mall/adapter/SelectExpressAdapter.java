/*
 * Lists Express entries in list_cell_select_express, showing each entry's name. BaseListAdapter's
 * create and bind hooks delegate to typed methods that cast the holder to this ViewHolder and the
 * item to Express.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.model.Express;
import com.midatia.common.base.BaseListAdapter;

public class SelectExpressAdapter extends BaseListAdapter {

    @Override
    public BaseViewHolder createViewHolder(int position, int type, ViewGroup parent) {
        return createExpressViewHolder(position, type, parent);
    }

    @Override
    public void bindViewHolder(int position, BaseViewHolder holder, int type, Object item) {
        // Every item must be an Express, or this cast throws ClassCastException.
        bindExpress(position,(ViewHolder)holder,type,(Express) item);
    }

    public void bindExpress(int position, ViewHolder holder, int type, Express express){
        holder.name.setText(express.getName());
    }

    public ViewHolder createExpressViewHolder(int position, int type, ViewGroup parent){
        // The row position is passed as the holder's second constructor argument.
        return new ViewHolder(inflate(parent, R.layout.list_cell_select_express),position);
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder{

        @BindView(R.id.tv_name)
        TextView name;

        public ViewHolder(View view, int position) {
            super(view, position);
        }
    }
}
