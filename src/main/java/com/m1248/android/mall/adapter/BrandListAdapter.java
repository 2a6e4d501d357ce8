/*
 * Shows brands in a list, one name per row, with a selection mark on the right. Whether a row is
 * marked, and what a tap does, both come from the BrandSelectListener. The adapter stores no
 * selection of its own, so the mark changes only when a row is bound again.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.model.Brand;
import com.midatia.common.base.BaseListAdapter;

public class BrandListAdapter extends BaseListAdapter<Brand, BrandListAdapter.ViewHolder> {
    private BrandSelectListener selectListener;

    public BrandListAdapter(BrandSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void bindDateToHolder(int position, ViewHolder holder, int viewType, Brand data) {
        holder.name.setText(data.getCnName());
        // With no listener, no row is ever marked, and taps do nothing.
        boolean selected = selectListener == null ? false : selectListener.isBrandSelected(data);
        // The four arguments are left, top, right and bottom; 0 removes the drawable, so a
        // recycled row that was marked loses its mark.
        holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? R.mipmap.ic_filter_selected : 0,
                0);
        // A final copy lets the anonymous click handler capture this row's brand.
        final Brand item = data;
        // A new handler is set on every bind and replaces the one left on a recycled view.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectListener != null) {
                    selectListener.onBrandClick(item);
                }
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(int position, int viewType, ViewGroup container) {
        return new ViewHolder(inflateView(container, R.layout.list_cell_brand), position);
    }

    public static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView name;

        public ViewHolder(View itemView, int position) {
            super(itemView, position);
        }
    }

    /**
     * Callbacks that keep the selection outside the adapter: a query for each bound row and a
     * notice for each tap.
     */
    public interface BrandSelectListener {
        /**
         * @param brand
         * @return 判断品牌是否被选中
         */
        boolean isBrandSelected(Brand brand);

        void onBrandClick(Brand brand);
    }
}
