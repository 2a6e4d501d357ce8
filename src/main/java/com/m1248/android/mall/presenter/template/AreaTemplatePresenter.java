package com.m1248.android.mall.presenter.template;

import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.model.Industry;

import java.util.List;

public interface AreaTemplatePresenter extends BasePresenter<AreaTemplateView> {

    void requestIndustries();

    boolean isIndustriesLoading();

    /**
     * True after the last request failed, until a new request starts.
     */
    boolean isIndustriesLoadFailed();

    /**
     * The loaded industries, null before the first success.
     */
    List<Industry> getIndustries();
}
