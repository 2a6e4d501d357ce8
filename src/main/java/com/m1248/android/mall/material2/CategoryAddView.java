/*
 * View callback that receives the Category the server created after an add request.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.material.Category;

public interface CategoryAddView extends BaseView {
    void onAddSuccess(Category category);
}
