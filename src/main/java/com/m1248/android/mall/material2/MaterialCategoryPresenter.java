/*
 * Presenter contract for loading the material category list into its view.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BasePresenter;

public interface MaterialCategoryPresenter extends BasePresenter<MaterialCategoryView> {

    void loadCategories();

}
