/*
 * Presenter contract for publishing a material, with its text, image paths, optional product,
 * categories and a media string. It also loads the categories to choose from when publishing.
 */
package com.m1248.android.mall.material2;

import android.content.Context;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.material.Category;
import com.m1248.android.model.Goods;

import java.util.List;

public interface MaterialDataPresenter extends BasePresenter<MaterialDataView> {

    void publishMaterial(Context context, final long id, String content, List<String> thumbnails, Goods product, List<Category>categories, String media);

    void loadCategoriesForPublish();

}
