/*
 * View callbacks for showing the categories to pick when publishing, and for a successful publish.
 */
package com.m1248.android.mall.material2;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.material.Category;

import java.util.ArrayList;

public interface MaterialDataView extends BaseView {
    void showCategories(ArrayList<Category> list);

    void onPublishSuccess();
}
