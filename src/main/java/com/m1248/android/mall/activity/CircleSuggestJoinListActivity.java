/*
 * Shows the circles the user can join by placing a CircleListFragment in the layout's container,
 * and turns the toolbar's right icon into a search button that opens CircleSearchInputActivity.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.circle.CircleListFragment;

/**
 * 可加入的圈子
 */
public class CircleSuggestJoinListActivity extends MBaseActivity {
  public static void start(Context context) {
    Intent i=new Intent(context,CircleSuggestJoinListActivity.class);
    context.startActivity(i);
  }

  @Override
  protected boolean hasBackButton() {
    return true;
  }

  @Override
  protected int getActionBarCustomView() {
    return R.layout.toolbar_simple_back_with_right_icon;
  }

  @Override
  protected void initActionBar(Toolbar toolbar) {
    super.initActionBar(toolbar);
    // The custom toolbar layout provides an iv_right ImageView; here it gets the search icon, and
    // a tap starts the search screen with the flags false, true.
    ImageView ivSearch=(ImageView) toolbar.findViewById(R.id.iv_right);
    ivSearch.setImageResource(R.mipmap.ic_toolbar_search_black);
    ivSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CircleSearchInputActivity.start(v.getContext(),false,true);
      }
    });
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_circle_suggest_join;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
      setActionBarTitle("可加入的圈子");
    // Using replace rather than add keeps one list in R.id.container even if a fragment is already
    // there. commitAllowingStateLoss lets the transaction run after state has been saved instead
    // of throwing.
    getSupportFragmentManager().beginTransaction().replace(R.id.container, CircleListFragment.newInstance(false,null,true)).commitAllowingStateLoss();
  }

  @NonNull
  @Override
  public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
    // The activity makes no presenter calls itself, so a plain MvpBasePresenter meets the
    // createPresenter requirement.
    return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
  }
}
