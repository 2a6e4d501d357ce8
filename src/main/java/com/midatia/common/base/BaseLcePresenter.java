package com.midatia.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midatia.common.base.mvp.BasePresenter;
import com.midatia.common.base.mvp.LceView;

import butterknife.ButterKnife;

/**
 * LCE fragment with its own layout: the view is inflated from getLayoutRes, bound with ButterKnife
 * and handed to the init hooks. initView, initViews and onViewReady are one hook under three names;
 * initListView follows; onContentViewReady runs when the view is made again for a fragment that
 * already had one (its list and paging state are still there).
 */
public abstract class BaseLcePresenter<V extends LceView, P extends BasePresenter<V>> extends BaseLceFragment<V, P> {

    private boolean hadView;

    @LayoutRes
    protected abstract int getLayoutRes();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(view);
        initListView(view);
        if (hadView) {
            onContentViewReady(view);
        }
        hadView = true;
    }

    protected void initView(View view) {
        initViews(view);
    }

    protected void initViews(View view) {
        onViewReady(view);
    }

    protected void onViewReady(View view) {
    }

    protected void initListView(View view) {
    }

    protected void onContentViewReady(View view) {
    }
}
