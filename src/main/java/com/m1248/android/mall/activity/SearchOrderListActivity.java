/*
 * Searches orders. init places an OrderListFragment in the container. search() reads the toolbar
 * field and, for non-blank input, hands the trimmed keyword to that fragment through setKeyword.
 * The keyboard's search key and the toolbar's right action both lead to search(), which needs init
 * to have created orderFragment first.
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

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.OrderListFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class SearchOrderListActivity extends MBaseActivity {
    private EditText searchInput;
    private OrderListFragment orderFragment;

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        // The field comes from the custom toolbar layout, so it is looked up here rather than in
        // init.
        searchInput = (EditText) actionBar.findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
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
        return R.layout.activity_search_order_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created once; every later search reuses this fragment through setKeyword instead of
        // replacing it.
        orderFragment = OrderListFragment.newInstanceOfType(0, 0, true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, orderFragment)
                .commitAllowingStateLoss();

    }

    @Override
    protected void onActionRightClick(View v) {
        search();
    }

    private void search(){
        String keyword = searchInput.getText().toString().trim();
        // Blank input shows a prompt, refocuses the field and reopens the keyboard so the user can
        // type straight away.
        if(TextUtils.isEmpty(keyword)){
            Application.showToast("请输入搜索内容");
            searchInput.requestFocus();
            KeyboardUtils.showSoftInput(searchInput);
        }else{
            // The keyboard is hidden before the fragment is given the new keyword.
            KeyboardUtils.hideSoftInput(searchInput);
            orderFragment.setKeyword(keyword);
        }
    }
}
