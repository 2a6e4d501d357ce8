/*
 * Shows the customer-service chat conversation list by placing a ConversationListFragment inside
 * this activity's container. The static start method opens the screen with a plain intent and no
 * extras. The activity has no presenter logic of its own, so createPresenter returns a bare
 * MvpBasePresenter, and the remaining overrides pick the toolbar, the layout and the back button.
 */
package com.m1248.android.mall.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.im.main.ui.ConversationListFragment;

public class ServiceIMConversationListActivity extends MBaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceIMConversationListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // replace() swaps out any fragment already in R.id.container. commitAllowingStateLoss lets
        // the transaction go through even after the activity's state has been saved, where a plain
        // commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, ConversationListFragment.newInstance(false)).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_service_im_conversation_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
