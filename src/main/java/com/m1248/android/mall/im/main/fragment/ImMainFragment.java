package com.m1248.android.mall.im.main.fragment;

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
        return new com.hannesdorfmann.mosby.mvp.c_2<>();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_im_main;
    }

    @Override
    protected void onViewReady(View view) {
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, ConversationListFragment.newInstance(true)).commitAllowingStateLoss();
        }
    }
}
