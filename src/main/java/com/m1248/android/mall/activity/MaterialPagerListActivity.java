/*
 * Shows material lists as ViewPager pages, one tab per category, headed by a "全部" tab with id 0.
 * init installs the pager with only that tab and calls refresh, and the requestData override asks
 * the presenter for categories; showCategories rebuilds the list and installs a new pager adapter.
 * The add-category button opens the category manager with only positive-id categories. Its result
 * replaces the tabs only when ids or names differ from the current list after the first entry. The
 * search field and the floating button open the search and publish screens.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.SlidingTabLayoutV2;
import com.m1248.android.mall.adapter.CategoryPagerAdapter;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.mall.material2.MaterialCategoryPresenter;
import com.m1248.android.mall.material2.MaterialCategoryPresenterImpl;
import com.m1248.android.mall.material2.MaterialCategoryView;

import java.util.ArrayList;
import java.util.List;

public class MaterialPagerListActivity extends MBaseActivity implements MaterialCategoryView {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_ctg)
    SlidingTabLayoutV2 mTabCtg;
    @BindView(R.id.iv_scroll_shadow)
    View topShadow;

    private CategoryPagerAdapter pagerAdapter;
    /**
     * Set by the first showCategories; until then the manager button does nothing.
     */
    private boolean loaded;

    private static final int REQUEST_CODE_CATEGORY_MGR = 1;
    /**
     * Index 0 is always the "全部" entry: init, showCategories and onActivityResult each put it
     * there. The filter and the offset comparison below rely on this.
     */
    private ArrayList<Category> categories = new ArrayList<>();

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createListPresenter();
    }

    @NonNull
    public MaterialCategoryPresenter createListPresenter() {
        return new MaterialCategoryPresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_material_search;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_material_pager_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // pagerAdapter is assigned in init, so it is set for any activity that was initialised.
        pagerAdapter.clearCache();
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        actionBar.findViewById(R.id.et_search)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityNavigator.openSearchMaterialInput(v.getContext());
                    }
                });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTabCtg.setOnScrollListener(new SlidingTabLayoutV2.ScrollListener() {
            @Override
            public void onScrollChange(View scrollView, int x, int y, int oldX, int oldY) {
                // The shadow shows only while the tab strip is scrolled away from its left edge.
                if (mTabCtg.getScrollX() > 0) {
                    topShadow.setVisibility(View.VISIBLE);
                } else {
                    topShadow.setVisibility(View.GONE);
                }
            }
        });

        categories.add(new Category("全部", 0));
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), categories);
        mViewPager.setAdapter(pagerAdapter);
        mTabCtg.setViewPager(mViewPager);

        refresh(true);
    }

    @Override
    protected void requestData(int actualPage, boolean loadMore, boolean triggerRefreshing) {
        super.requestData(actualPage, loadMore, triggerRefreshing);
        ((MaterialCategoryPresenter) presenter).loadCategories();
    }

    @Override
    public void showCategories(List<Category> categories) {
        loaded = true;
        this.categories.clear();
        this.categories.add(new Category("全部", 0));
        this.categories.addAll(categories);
        // A fresh adapter is built over the same list object and attached to the pager and tabs.
        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager(), this.categories);
        mViewPager.setAdapter(pagerAdapter);
        mTabCtg.setViewPager(mViewPager);
    }

    /**
     * 添加分类动作处理
     */
    @OnClick(R.id.iv_add_ctg)
    void clickAddCtg() {
        if (!loaded) return;
        // The filter drops the "全部" entry (id 0) before the list goes to the manager.
        ActivityNavigator.openMaterialCategoryMgr(this, filterValidCategories(categories), REQUEST_CODE_CATEGORY_MGR);
    }

    private ArrayList<Category> filterValidCategories(ArrayList<Category> categories) {
        ArrayList<Category> newList = new ArrayList<>();
        for (Category category : categories) {
            if (category.getId() > 0) {
                newList.add(category);
            }
        }
        return newList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CATEGORY_MGR && resultCode == RESULT_OK && data != null) {
            // Reads the key from MaterialCategoryMgrActivity, which holds the same string as the
            // V2 screen's key.
            ArrayList<Category> categories = data.getParcelableArrayListExtra(MaterialCategoryMgrActivity.EXTRA_DATA_KEY);
            if (categories != null) {
                boolean diff = true;
                // The returned list has no "全部" entry, so a match needs one fewer item and is
                // compared at offset 1. With current [全部, A, B] and returned [A, B], A is checked
                // against index 1 and B against index 2.
                if (categories.size() == this.categories.size() - 1) {
                    diff = false;
                    for (int i = 0; i < categories.size(); i++) {
                        Category c1 = categories.get(i);
                        Category c2 = this.categories.get(i + 1);
                        if (c1.getId() != c2.getId() || !c1.getName().equals(c2.getName())) {
                            diff = true;
                            break;
                        }
                    }
                }
                if (diff) {
                    // The returned list becomes the field, with "全部" inserted at index 0; the same
                    // object is then passed to setCategories.
                    this.categories = categories;
                    this.categories.add(0, new Category("全部", 0));
                    pagerAdapter.setCategories(categories);
                    // Setting the adapter on the pager again makes it build the new pages, and the
                    // tabs are attached again.
                    mViewPager.setAdapter(pagerAdapter);
                    mTabCtg.setViewPager(mViewPager);
                }
            }
        }
    }

    @OnClick(R.id.fab_add)
    void clickAdd() {
        ActivityNavigator.openMaterialPublish(MaterialPagerListActivity.this, -1);
    }
}
