/*
 * Shows the circle market by placing CircleMarketFragment into the layout's container. It
 * customises the toolbar with an avatar that opens CircleMeListActivity and a search icon that
 * opens CircleSearchInputActivity. It has no presenter logic of its own, so it uses a plain base
 * presenter.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.circle.CircleMarketFragment;
import com.m1248.android.mall.util.ImageLoader;
import com.m1248.android.mall.util.ImageUrl;
import com.m1248.android.model.User;

public class CircleMarketActivity extends MBaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, CircleMarketActivity.class));
    }


    /**
     * The avatar image is loaded only when a user is signed in, but its click listener is set in
     * every case.
     */
    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        ImageView img = (ImageView) toolbar.findViewById(R.id.iv_avatar);
        User user = Application.getCurrentUser();
        if (user != null) {
            ImageLoader.loadHeadDefault(img, ImageUrl.headImageUrl(user.getAvatar()));
        }
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CircleMarketActivity.this, CircleMeListActivity.class));
            }
        });

        toolbar.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CircleMarketActivity.this, CircleSearchInputActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("聚优圈");
        // replace keeps a single market fragment in the container each time init runs.
        // commitAllowingStateLoss lets the commit go through even after the activity's state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, CircleMarketFragment.newInstance(true, null)).commitAllowingStateLoss();
    }

    /**
     * The base activity requires a presenter, so an empty MvpBasePresenter is returned.
     */
    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_circle_market;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_market;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
}
