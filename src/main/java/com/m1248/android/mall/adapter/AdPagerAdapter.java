/*
 * Feeds a ViewPager with one page per TemplateImage. Each page inflates an ad layout, loads the
 * image with rounded corners, and forwards taps to a single OnAdClickListener that receives no
 * argument. The list is replaced through setAds. Because getItemPosition reports every page as
 * gone, a data-set change makes the pager rebuild all pages.
 */
package com.m1248.android.mall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.m1248.android.mall.R;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.model.shop.TemplateImage;

import java.util.ArrayList;
import java.util.List;

public class AdPagerAdapter extends PagerAdapter {
    private List<TemplateImage> ads = new ArrayList<>();
    private OnAdClickListener listener;

    public AdPagerAdapter(OnAdClickListener listener,List<TemplateImage> ads) {
        this.ads = ads;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and added to the container by hand below; the returned layout
        // doubles as the page key that isViewFromObject compares against.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.list_pager_ad,null);
        ImageView image = (ImageView) layout.findViewById(R.id.iv_image);
        ImageLoader.loadRounded(image, ads.get(position).getImageUrl(),8);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    listener.onAdClick();
                }
            }
        });
        container.addView(layout);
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

    public interface OnAdClickListener {
        void onAdClick();
    }

    /**
     * Only swaps the reference; the pages show the new list after notifyDataSetChanged.
     */
    public void setAds(List<TemplateImage> ads) {
        this.ads = ads;
    }
}
