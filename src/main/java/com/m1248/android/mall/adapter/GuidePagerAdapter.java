/*
 * Supplies the welcome guide pages. The constructor reads image, title and color resource ids from
 * three array resources. getView then fills one cached page view per position with the matching
 * image and title. The page count comes from the image array.
 */
package com.m1248.android.mall.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.m1248.android.mall.R;
import com.midatia.common.kit.recycle.RecyclingPagerAdapter;

public class GuidePagerAdapter extends RecyclingPagerAdapter {
    private int[] imageResIds;
    private int[] titleResIds;
    private int[] colorResIds;

    private SparseArray<View> views = new SparseArray<>();
    public GuidePagerAdapter(Context context) {
        TypedArray ta = context.getResources().obtainTypedArray(R.array.guide_images);
        int len = ta.length();
        imageResIds = new int[len];
        for (int i=0;i<len;i++) {
            // getResourceId yields 0 for an entry that is not a resource reference.
            imageResIds[i] = ta.getResourceId(i, 0);
        }
        // Returns the TypedArray to the system before ta is reassigned for the next array.
        ta.recycle();

        ta = context.getResources().obtainTypedArray(R.array.guide_titles);
        len = ta.length();
        titleResIds = new int[len];
        for (int i=0;i<len;i++) {
            titleResIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        ta = context.getResources().obtainTypedArray(R.array.guide_temp_colors);
        len = ta.length();
        colorResIds = new int[len];
        for (int i=0;i<len;i++) {
            colorResIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        View view;

        // pages are cached per position instead of using the recycled view
        view = views.get(position);
        if (view==null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.pager_welcome_guide_1, null);
            views.put(position,view);
        }
        ((ImageView) view.findViewById(R.id.iv_guide)).setImageResource(imageResIds[position]);
        ((ImageView) view.findViewById(R.id.iv_title)).setImageResource(titleResIds[position]);
        return  view;
    }

    @Override
    public int getCount() {
        // titleResIds is indexed by the same position in getView, so the title array needs at
        // least as many entries as the image array.
        return imageResIds.length;
    }
}
