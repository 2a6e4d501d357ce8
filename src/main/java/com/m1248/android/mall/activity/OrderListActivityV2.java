/*
 * Hosts the order management list for signed-in users. The activity supplies only a toolbar with a
 * back button and a container, and init fills the container with an OrderListMgrFragment built
 * with the flags true and false. Its action bar, right-click and creation overrides only defer to
 * the base class.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.order.OrderListMgrFragment;

public class OrderListActivityV2 extends MBaseActivity {
    public static void start(Context context) {
        Intent it = new Intent(context, OrderListActivityV2.class);
        context.startActivity(it);
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_order_mgr_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // replace swaps out whatever is already in the container rather than adding beside it.
        // commitAllowingStateLoss does not throw when the activity state is already saved, but the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, OrderListMgrFragment.newInstance(true,false)).commitAllowingStateLoss();
    }

    @Override
    public boolean isNeedSignIn() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }
}
