/*
 * Pager adapter that builds one cropped ImageView page per URL in the held list. A new list
 * replaces the pages, and each page is created and removed on demand.
 */
package com.m1248.android.mall.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.m1248.android.mall.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-size page per product image URL.
 */
public class GoodsThumbnailPagerAdapter extends PagerAdapter {
    /**
     * Never null, so getCount and instantiateItem need no null check.
     */
    private List<String> thumbnails = new ArrayList<>();

    /**
     * A null list shows no pages.
     */
    public void setThumbnails(List<String> thumbnails) {
        // The given list is held as is, not copied, so later edits to it show only after another
        // call.
        this.thumbnails = thumbnails != null ? thumbnails : new ArrayList<String>();
        // Without this the pager keeps showing the old page count.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return thumbnails.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadGrayPlaceholder(image, thumbnails.get(position));
        // The pager expects instantiateItem to add the page to the container itself.
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view itself is the page key, so isViewFromObject compares by identity and
        // destroyItem can cast the key back to a View.
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
