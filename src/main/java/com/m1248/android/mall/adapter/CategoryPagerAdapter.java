/*
 * Supplies one MaterialListFragment page per category in the list, titled with the category name.
 * Pages are cached by category id rather than by position, so after setCategories a category that
 * moves to another tab gets its existing fragment back. clearCache drops every cached fragment, so
 * the next createFragment call builds new ones.
 */
package com.m1248.android.mall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.m1248.android.mall.fragment.MaterialListFragment;
import com.m1248.android.mall.model.material.Category;
import com.midatia.common.base.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryPagerAdapter extends BaseFragmentPagerAdapter{
    private List<Category> categories=new ArrayList<>();
    private Map<Integer, Fragment> fragmentCache=new HashMap<>();

    public CategoryPagerAdapter(FragmentManager fm,List<Category> categories) {
        super(fm);
        this.categories=categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    public void clearCache() {
        fragmentCache.clear();
    }

    @Override
    protected Fragment createFragment(int position) {
        // Looks up by category id; on a miss it builds the fragment for this category and stores
        // it under that same id.
        Fragment fragment=fragmentCache.get(categories.get(position).getId());
        if (fragment==null) {
            fragment =MaterialListFragment.newInstance(categories.get(position).getId());
            fragmentCache.put(categories.get(position).getId(),fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    @Override
    public int getCount() {
        return categories.size();
    }
}
