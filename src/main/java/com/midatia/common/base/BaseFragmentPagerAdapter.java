package com.midatia.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager of fragments that are made once per page by createFragment.
 */
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public BaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    /**
     * Names the pages after their adapter too, so a pager given another adapter makes that
     * adapter's pages instead of taking back the old ones.
     */
    @Override
    public long getItemId(int position) {
        return ((long) hashCode() << 32) + position;
    }

    protected abstract Fragment createFragment(int position);
}
