/*
 * Hosts the recent-conversation list as a child fragment with its title shown, and passes this
 * page's hide and show changes on to its children.
 */
package com.m1248.android.mall.im.main.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.im.main.ui.ConversationListFragment;

/**
 * 主页的消息页：最近会话列表（带标题）。
 */
public class ImMainFragment extends BaseFragment {

    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_im_main;
    }

    @Override
    protected void onViewReady(View view) {
        // Adds the list only when the container is empty, so after re-creation the restored child
        // is reused instead of a second one being added.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, ConversationListFragment.newInstance(true)).commitAllowingStateLoss();
        }
    }

    /**
     * 主页切换标签时隐藏、显示的是本页，列表随之隐藏、显示。
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A child fragment gets no onHiddenChanged call of its own when its parent is hidden or
        // shown, so each child gets the call here.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            child.onHiddenChanged(hidden);
        }
    }
}
