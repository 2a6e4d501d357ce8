/*
 * Receives the industry list, and only after AreaTemplatePresenterImpl has loaded it successfully.
 */
package com.m1248.android.mall.presenter.template;

import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.model.Industry;

import java.util.List;

public interface AreaTemplateView extends BaseView {

    void showIndustries(List<Industry> industries);
}
