/*
 * View callbacks for a category that was deleted and for a finished reorder of the category list.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.material.Category;

public interface CategoryListView extends BaseView {
    void onCategoryDeleted(Category category);

    void onCategoriesSorted();
}
