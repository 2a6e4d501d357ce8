/*
 * A store search list: the toolbar holds a text input, a clear icon and a cancel view. Submitting
 * the keyboard search action or tapping cancel stores the trimmed input in keyword, reloads the
 * list through refresh and hides the keyboard. requestStoreList, declared by StoreMgrView, then
 * builds each page request from keyword. Each row is drawn by a StoreMgrAdapter.
 */
package com.m1248.android.mall.activity.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.StoreMgrAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivityV2;
import com.m1248.android.mall.presenter.store.StoreMgrPresenter;
import com.m1248.android.mall.presenter.store.StoreMgrPresenterImpl;
import com.m1248.android.mall.presenter.store.StoreMgrView;
import com.m1248.android.mall.model.store.StoreContact;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;

import rx.Observable;

import java.util.HashMap;

public class StoreMgrActivity extends BaseListClientActivityV2<GetBaseListPageResultV2<StoreContact>, GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreContact>>, StoreMgrView, StoreMgrPresenter> implements StoreMgrView {

    private ImageView mIvClearInput;
    private EditText mEtInput;
    private TextView cancelView;

    @Override
    @NonNull
    public StoreMgrPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Trimmed text of the last submitted search. It is null until the first search, and a null or
     * empty value means the request carries no shop-name filter.
     */
    private String keyword;
    private String lastKeyword;

    /**
     * Opens the screen with a plain Intent and no extras, so every visit starts with no keyword.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, StoreMgrActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        // These ids are looked up on the toolbar, so they must exist in the
        // toolbar_store_mgr_input layout that getActionBarCustomView supplies, or the casts and
        // listener calls fail.
        mIvClearInput = (ImageView) actionBar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(v -> clearInput(v));
        mEtInput = (EditText) actionBar.findViewById(R.id.et_input);
        mEtInput.addTextChangedListener(searchTextWatcher);
        // Gives the keyboard a search key, whose action id is the only one onEditorAction reacts
        // to.
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        cancelView = (TextView) actionBar.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(v -> onCancelClick(v));
    }

    private void clearInput(View v) {
        mEtInput.getText().clear();
    }

    /**
     * Captures the keyword only at submit time. Typing alone never reloads, because the text
     * watcher only toggles the clear icon.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            keyword = mEtInput.getText().toString().trim();
            // Passes true only when the adapter holds no rows, e.g. the first search on an empty
            // list, and false when rows are already shown.
            refresh(getAdapter().getDataSize() <= 0);
            KeyboardUtils.hide(mEtInput);
            // Returning true consumes the search action, while any other action returns false so
            // the default editor handling still runs.
            return true;
        }
        return false;
    }

    /**
     * Does the same three steps as the search action: the current input becomes the keyword and
     * the list reloads.
     */
    private void onCancelClick(View v) {
        keyword = mEtInput.getText().toString().trim();
        refresh(getAdapter().getDataSize() <= 0);
        KeyboardUtils.hide(mEtInput);
    }

    private TextWatcher searchTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            // The clear icon appears only while the field holds at least one character.
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    };

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_store_mgr_input;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean showEmptyView() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new StoreMgrAdapter();
    }

    @NonNull
    public StoreMgrPresenter newPresenter() {
        return new StoreMgrPresenterImpl();
    }


    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<StoreContact>>> requestStoreList(ApiService apiService, int page, int pageSize) {
        // Only a non-empty keyword adds shopName. Input of "  " trims to "", so that search lists
        // every store unfiltered.
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("shopName", keyword);
        }
        // The page and pageSize values are passed straight through, with the current user's access
        // token and id added to each call.
        return apiService.getStoreMgrList(params, page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyHint() {
        return "暂无数据~";
    }

}
