/*
 * Presenter contract for deleting one category and for sending a whole category list to the server
 * in a new order.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.material.Category;

import java.util.ArrayList;

public interface CategoryListPresenter extends BasePresenter<CategoryListView> {

    void deleteCategory(Category category);

    void sortCategories(ArrayList<Category> list);

}
