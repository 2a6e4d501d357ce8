/*
 * Hosts the current user's circle market list and puts a search icon in the toolbar that opens
 * CircleSearchInputActivity. The list is a CircleMarketListFragment placed into R.id.container,
 * and the presenter is a plain MvpBasePresenter that holds no screen logic.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.circle.CircleMarketListFragment;

public class CircleMeListActivity extends MBaseActivity {
    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // The toolbar layout returned by getActionBarCustomView must contain iv_right; without it
        // findViewById returns null and the next line throws.
        ImageView ivRight = (ImageView) toolbar.findViewById(R.id.iv_right);
        ivRight.setImageResource(R.mipmap.ic_toolbar_search_black);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CircleMeListActivity.this, CircleSearchInputActivity.class));
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("我的优聚圈");
        // An empty string is passed to newInstance. Because replace is used, a recreated activity
        // swaps in a new fragment rather than stacking a second one. commitAllowingStateLoss lets
        // the commit go through after state has been saved, but the change may then be lost if the
        // activity is restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, CircleMarketListFragment.newInstance(""))
                .commitAllowingStateLoss();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_icon;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_me_list;
    }
}
