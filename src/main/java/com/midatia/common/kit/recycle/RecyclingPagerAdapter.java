/*
 * destroyItem puts each removed page into a scrap list, and instantiateItem takes the most
 * recently removed page back out and hands it to getView, which may refill it or return a new
 * view. The page view itself serves as the key object.
 */
package com.midatia.common.kit.recycle;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter that builds pages like a list adapter: getView gets a page removed earlier to
 * reuse (or null).
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final List<View> scrap = new ArrayList<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Last removed, first reused; null when no page has been removed yet.
        View convertView = scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        View view = getView(position, convertView, container);
        // A view can have only one parent, so one still attached elsewhere is detached before
        // being added.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Kept for the next instantiateItem to reuse.
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are their own keys, so identity is the match.
        return view == object;
    }
}
