/*
 * View callback that receives the category list fetched from the server for display.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.material.Category;

import java.util.List;

public interface MaterialCategoryView extends BaseView {

    void showCategories(List<Category> list);

}
