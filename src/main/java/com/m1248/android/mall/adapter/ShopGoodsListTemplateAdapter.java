/*
 * Lists product-list styles as template cards, each with a preview image, a name and a button that
 * marks whether the style is the one the current shop template uses. The base adapter calls
 * createItemViewHolder, which sizes the preview in createGoodsHolder, and bindItemViewHolder,
 * which casts each item to ShopGoodsListStyle for bindGoods. Pressing the button reports that
 * style to the TemplateSelectListener.
 */
package com.m1248.android.mall.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.model.shop.ShopGoodsListStyle;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.base.BaseHeaderFooterAdapter;
import com.midatia.common.kit.util.KeyboardUtils;

public class ShopGoodsListTemplateAdapter extends BaseHeaderFooterAdapter {
    /**
     * May be null, and then no row is marked as in use.
     */
    private final ShopTemplate template;
    private TemplateSelectListener listener;
    private int previewWidth;
    private float ratio = 0.98883927F;

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position, Object item) {
        bindGoods((ViewHolder) holder, position, (ShopGoodsListStyle) item);
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int itemViewType) {
        return createGoodsHolder(parent, itemViewType);
    }

    public ShopGoodsListTemplateAdapter(TemplateSelectListener listener, ShopTemplate template) {
        this.template = template;
        this.listener = listener;
        // Computed once here, so every row gets the same preview height. Example: a screen width
        // of 1080 and dpToPx(16) returning 48 give (1080 - 48) / 2 - 48 = 468, and
        // createGoodsHolder then sets the preview height to (int) (468 / 0.98883927) = 473.
        previewWidth = (int) ((KeyboardUtils.getScreenWidth() - KeyboardUtils.dpToPx(16)) / 2f - KeyboardUtils.dpToPx(16));
    }

    protected ViewHolder createGoodsHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(viewType, inflateView(parent, R.layout.list_cell_shop_good_list_style));
        ViewGroup.LayoutParams layoutParams = holder.ivPreview.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = (int) (previewWidth / ratio);
        holder.ivPreview.setLayoutParams(layoutParams);
        return holder;
    }

    protected void bindGoods(ViewHolder viewHolder, int position, final ShopGoodsListStyle style) {
        viewHolder.name.setText(style.getName());
        viewHolder.ivPreview.setImageResource(style.getImageRes());
        // A row counts as in use only when its style code equals the template's product list
        // style. Both branches set text, background and color, so a recycled row never keeps the
        // other state.
        if (template != null && template.getProductListStyle() == style.getCode()) {
            viewHolder.use.setText("正在使用");
            viewHolder.use.setBackgroundResource(R.drawable.btn_orange_round_border_mid_selector_t);
            viewHolder.use.setTextColor(viewHolder.use.getResources().getColor(R.color.main_orange));
        } else {
            viewHolder.use.setText("使用此模板");
            viewHolder.use.setBackgroundResource(R.drawable.btn_gray_border_mid_selector);
            viewHolder.use.setTextColor(viewHolder.use.getResources().getColor(R.color.text_dark));
        }
        viewHolder.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, and a null one turns the click into a no-op.
                if (listener != null){
                    listener.onSelect(style);
                }
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_preview)
        ImageView ivPreview;
        @BindView(R.id.tv_name)
        TextView name;
        @BindView(R.id.btn_use)
        TextView use;

        public ViewHolder(int viewType, View itemView) {
            super(viewType, itemView);
        }
    }

    public interface TemplateSelectListener{
        public void onSelect(ShopGoodsListStyle style);
    }
}
