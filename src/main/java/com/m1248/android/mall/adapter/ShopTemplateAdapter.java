/*
 * Feeds a ViewPager with one page per ShopTemplate. Each page loads the template's full
 * background, center-cropped with 8dp rounded corners, and passes the tapped template to
 * OnTemplateClickListener. The list starts empty and is replaced with setTemplates, and
 * getTemplate reads the same list by position. Because getItemPosition reports every page as gone,
 * a data-set change rebuilds all pages.
 */
package com.m1248.android.mall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.m1248.android.mall.R;
import com.m1248.android.model.shop.ShopTemplate;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopTemplateAdapter extends PagerAdapter {
    private List<ShopTemplate> templates = new ArrayList<>();
    private OnTemplateClickListener listener;

    public ShopTemplateAdapter(OnTemplateClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return templates.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and attached by hand; the layout itself is the key that
        // isViewFromObject compares against.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.list_pager_shop_template,null);
        ImageView image = (ImageView) layout.findViewById(R.id.iv_image);
        Glide.with(image.getContext()).load(templates.get(position).getBgFull())
                .apply(new RequestOptions().centerCrop().transform(new RoundedCorners((int) KeyboardUtils.dp2px(8.0F))))
                .into(image);
        container.addView(layout);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    // Looks the template up when tapped, using the position the page was created
                    // for.
                    listener.onTemplateClick(templates.get(position));
                }
            }
        });
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    public interface OnTemplateClickListener {
        void onTemplateClick(ShopTemplate shopTemplate);
    }

    /**
     * Only swaps the reference and does not notify; the pager shows the new list after
     * notifyDataSetChanged.
     */
    public void setTemplates(List<ShopTemplate> templates) {
        this.templates = templates;
    }

    public ShopTemplate getTemplate(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return templates.get(position);
    }
}
