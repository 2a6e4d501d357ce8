/*
 * Goods search screen. A text field in the custom toolbar and the toolbar's right-hand action both
 * lead to performSearch. performSearch trims the keyword, rejects an empty one with a toast and
 * the keyboard, and otherwise hides the keyboard and hands the keyword to a
 * GoodsManageListFragment. init builds that fragment in search mode and places it in the
 * container. The presenter is a bare MvpBasePresenter, because the fragment does the loading.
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
import com.m1248.android.mall.fragment.GoodsManageListFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class SearchGoodsListActivity extends MBaseActivity {
    /**
     * Found in initActionBar inside the toolbar_search layout.
     */
    private EditText searchEditText;

    /**
     * Created in init and used by performSearch.
     */
    private GoodsManageListFragment searchFragment;

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        // et_search belongs to the custom view returned by getActionBarCustomView.
        searchEditText = (EditText) actionBar.findViewById(R.id.et_search);

        searchEditText.setHint("请输入搜索关键字");
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed. Any other action
                // returns false, so the default handling still applies.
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
        // Trimming makes whitespace-only input count as empty: "  " becomes "".
        String keyword = searchEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Application.showToast( "请输入搜索内容");
            // Focus is returned to the field and the keyboard reopened, so the user can type
            // straight away.
            searchEditText.requestFocus();
            KeyboardUtils.showSoftInput(searchEditText);
        } else {
            // The keyboard is hidden before the results load into the fragment.
            KeyboardUtils.hideSoftInput(searchEditText);
            searchFragment.searchKeyword(keyword);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // No-op presenter, to satisfy the MVP base class.
        return new MvpBasePresenter<>();
    }

    @Override
    protected void init(Bundle savedState) {
        searchFragment = new GoodsManageListFragment.GoodsManageListFragmentBuilder()
                .setForSearch(true)
                .build();
        // replace swaps out anything already in the container. commitAllowingStateLoss does not
        // throw if state has already been saved, but the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, searchFragment).commitAllowingStateLoss();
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
        // The same content layout as the groupon order search, which provides the container.
        return R.layout.activity_search_order_list;
    }

}
