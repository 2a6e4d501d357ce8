/*
 * Lists top background image strings as rounded thumbnails and delegates click handling to the
 * base adapter. Each item must be a String, and the thumbnail height is fixed from the screen
 * width when the adapter is created.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.midatia.common.base.BaseRecyclerAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class ShopTemplateTopBgListAdapter extends BaseRecyclerAdapter {
    /**
     * Example: a screen width of 1080 and dpToPx(4) returning 12 give (540 - 12) / 2.1333334 =
     * 247.5, which is stored as 247.
     */
    private int height = (int) ((KeyboardUtils.getScreenWidth() / 2f - KeyboardUtils.dpToPx(4)) / 2.1333334f);

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, Object item) {
        bindTopBg((ViewHolder) holder, position, (String) item);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        return createTopBgHolder(parent, itemViewType);
    }

    protected ViewHolder createTopBgHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(viewType, inflateView(parent, R.layout.list_cell_shop_template_top_bg));
        // Requires iv_image's parent to be a RelativeLayout. The height is written straight into
        // the existing params object.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.height = height;
        return holder;
    }

    protected void bindTopBg(ViewHolder viewHolder, int position, String topBg) {
        ImageLoader.loadRounded(viewHolder.image, ImageUrl.banner640x300(topBg), 3);
        bindItemClick(viewHolder.itemView, position);
    }



    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView image;

        public ViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }
    }
}
