/*
 * Hosts a search box above a result fragment that lists distribution markets. init creates the
 * fragment with no keyword and hooks up the text box. A keyword reaches the fragment through
 * setKeyword along three paths: the keyboard's search action, the search button, and clearing the
 * box. Clearing the box passes the empty string. All three paths use the resultFragment field, so
 * they rely on init having run first. The presenter is a bare MvpBasePresenter, and all of the
 * screen's logic lives in this activity.
 */
package com.m1248.android.mall.activity.cirle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.circle.DistributionMarketFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class DistributionMarketActivity extends MBaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DistributionMarketActivity.class));
    }

    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Created once in init and then reused, so every keyword change goes to this single fragment
     * instance.
     */
    private DistributionMarketFragment resultFragment;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the watcher here stops text callbacks from reaching the fragment after the
        // activity is destroyed.
        mEtSearch.removeTextChangedListener(searchTextWatcher);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("分销市场");
        mEtSearch.addTextChangedListener(searchTextWatcher);
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Makes the keyboard's action key a search key and routes its events to
        // handleSearchAction.
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));
        resultFragment = DistributionMarketFragment.newInstance(null);
        // commitAllowingStateLoss lets the replace go through even after state has been saved. The
        // cost is that this change may not be restored later.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, resultFragment).commitAllowingStateLoss();
    }

    /**
     * Returns true for the search action even when the trimmed text is empty, so the key is
     * consumed either way. Any other action returns false and is left to default handling. For
     * example, "  tea " is trimmed to "tea" and passed on, while "   " is swallowed and no search
     * runs.
     */
    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = mEtSearch.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                resultFragment.setKeyword(keyword);
                KeyboardUtils.hideSoftInput(mEtSearch);
            }
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_search)
    void clickSearch() {
        String keyword = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Application.showToast("请输入商圈名称~");
            mEtSearch.requestFocus();
            KeyboardUtils.showSoftInput(mEtSearch);
            return;
        }
        resultFragment.setKeyword(keyword);
        KeyboardUtils.hideSoftInput(mEtSearch);
    }

    private TextWatcher searchTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only an empty box triggers a search, with the empty string. Typing text does not
            // search until the user submits. Both branches set the same IME action.
            if (TextUtils.isEmpty(s)) {
                resultFragment.setKeyword(s.toString());
                mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                mEtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new MvpBasePresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_distribution_market;
    }
}
