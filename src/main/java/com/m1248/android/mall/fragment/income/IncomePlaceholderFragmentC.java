/*
 * Empty fragment with layout id 0, an empty onViewReady and a plain base presenter, so it
 * contributes no content of its own.
 */
package com.m1248.android.mall.fragment.income;

import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.base.BaseFragment;

public class IncomePlaceholderFragmentC extends BaseFragment {
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onViewReady(View view) {

    }

    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }
}
