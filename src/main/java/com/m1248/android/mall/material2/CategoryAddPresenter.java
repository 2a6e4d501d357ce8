/*
 * Presenter contract for creating a new category from a name, bound to CategoryAddView.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BasePresenter;

public interface CategoryAddPresenter extends BasePresenter<CategoryAddView> {

    void addCategory(String name);

}
