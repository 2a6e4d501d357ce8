/*
 * Groupon order search screen. The toolbar text field accepts a groupon number, a leader's name or
 * a phone number. Both the keyboard's search key and the right-hand toolbar action call
 * performSearch. performSearch trims the input; empty input gets a toast and the keyboard, and
 * anything else is passed to a GrouponOrderListFragment through setKeyword. init creates that
 * fragment through its search factory and puts it in the container. The presenter does nothing;
 * loading happens in the fragment.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.GrouponOrderListFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class SearchGrouponOrderListActivity extends MBaseActivity {
    private EditText searchEditText;

    /**
     * Created in init. performSearch passes each keyword to it.
     */
    private GrouponOrderListFragment grouponFragment;

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        searchEditText = (EditText) actionBar.findViewById(R.id.et_search);
        // The hint lists the accepted search terms: groupon number, leader name or phone.
        searchEditText.setHint("团购编号、团长姓名或手机号");
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the search action. Returning false for others keeps the default
                // editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActionRightClick(View rightView) {
        performSearch();
    }

    private void performSearch() {
        // Whitespace-only input trims to "" and takes the empty branch.
        String keyword = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Application.showToast( "请输入搜索内容");
            searchEditText.requestFocus();
            KeyboardUtils.showSoftInput(searchEditText);
        } else {
            KeyboardUtils.hideSoftInput(searchEditText);
            // Unlike the goods search, the keyword goes through setKeyword on the fragment.
            grouponFragment.setKeyword(keyword);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Placeholder presenter required by the MVP base class.
        return new MvpBasePresenter<>();
    }

    @Override
    protected void init(Bundle savedState) {
        // A search-mode instance, built with the arguments shown.
        grouponFragment = GrouponOrderListFragment.newSearchInstance(0, 0, true);
        // replace discards any previous fragment in the container. commitAllowingStateLoss avoids
        // an exception if state was already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, grouponFragment).commitAllowingStateLoss();

    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        // Shared with the goods search screen.
        return R.layout.activity_search_order_list;
    }
}
