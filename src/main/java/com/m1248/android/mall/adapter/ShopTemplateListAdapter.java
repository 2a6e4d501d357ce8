/*
 * Shows shop templates as rounded background images, marks the row whose template code matches
 * selectedTemplate, and hands row clicks to the base adapter's item click handling. The image
 * height is derived once from the screen width, when the adapter is built.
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
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class ShopTemplateListAdapter extends BaseHeaderFooterAdapter {
    private ShopTemplate selectedTemplate;
    /**
     * Example: a screen width of 1080 and dpToPx(4) returning 12 give (540 - 12) / 0.5643739 =
     * 935.5, which is stored as 935.
     */
    private int height = (int) ((KeyboardUtils.getScreenWidth() / 2f - KeyboardUtils.dpToPx(4)) / 0.5643739f);

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, Object item) {
        bindTemplate((ViewHolder) holder, position, (ShopTemplate) item);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        return createTemplateHolder(parent, itemViewType);
    }

    /**
     * Only stores the value. Rows show the change when they are bound again, so the caller must
     * refresh the list itself.
     */
    public void setSelectedTemplate(ShopTemplate selectedTemplate) {
        this.selectedTemplate = selectedTemplate;
    }

    public ShopTemplate getSelectedTemplate() {
        return selectedTemplate;
    }

    public ShopTemplateListAdapter() {
    }

    protected ViewHolder createTemplateHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(viewType, inflateView(parent, R.layout.list_cell_shop_template));
        // The cast needs iv_image's parent in the row layout to be a RelativeLayout, or it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();
        layoutParams.height = height;
        return holder;
    }

    protected void bindTemplate(ViewHolder viewHolder, int position, ShopTemplate final_template) {
        ImageLoader.loadRounded(viewHolder.image, ImageUrl.screen320x569(final_template.getBgFull()), 3);
        // Rows are compared by template code with equals, so each item needs a non-null code. When
        // nothing is selected, every marker is hidden.
        viewHolder.using.setVisibility(selectedTemplate!=null && final_template.getTemplateCode().equals(selectedTemplate.getTemplateCode())?View.VISIBLE:View.GONE);
        bindItemClick(viewHolder.itemView, position);
    }



    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_image)
        ImageView image;
        @BindView(R.id.tv_using)
        View using;

        public ViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }
    }
}
