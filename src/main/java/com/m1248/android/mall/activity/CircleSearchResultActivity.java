/*
 * Shows circle market results for the keyword passed in through startWithKeyword, inside a
 * CircleMarketFragment in R.id.container. init reads the EXTRA_KEYWORD extra, copies it into the
 * toolbar field and creates the fragment with it. Later keyboard searches call setKeyword on that
 * same fragment instead of opening a new screen. init uses searchInput and the handlers use
 * resultFragment, so initActionBar must run before init, and neither handler may fire before init.
 * Tapping the field calls onBackPressed instead of editing it in place.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.circle.CircleMarketFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class CircleSearchResultActivity extends MBaseActivity {

    /**
     * 为了向关键字搜索结果的Fragment传递搜素输入的关键字
     */
    private static final String EXTRA_KEYWORD = "key_keyword";
    private ImageView clearInputIcon;
    private TextView searchInput;
    private TextView cancelButton;
    /**
     * Assigned in init. The editor-action and button handlers dereference it, so they depend on
     * init having run.
     */
    private CircleMarketFragment resultFragment;
    /**
     * Keeps the button label and keyboard action on search for every edit, and shows the clear
     * icon only while the field holds text.
     */
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                cancelButton.setText("搜索");
                searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                cancelButton.setText("搜索");
                searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            clearInputIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * A null keyword passes straight through: getStringExtra returns null, and the field and the
     * fragment both receive null.
     */
    public static void startWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, CircleSearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        clearInputIcon = (ImageView) toolbar.findViewById(R.id.iv_clear_input);
        clearInputIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        searchInput = ((TextView) toolbar.findViewById(R.id.et_input));
        searchInput.setHint("请输入商品名称");
        searchInput.addTextChangedListener(searchTextWatcher);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. A blank keyword just hides the keyboard,
                // while a non-blank one goes to the existing fragment and leaves the keyboard
                // open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        KeyboardUtils.hideKeyboard(searchInput);
                    } else {
                        resultFragment.setKeyword(keyword);
                    }
                    return true;
                }
                return false;
            }
        });
        cancelButton = ((TextView) toolbar.findViewById(R.id.tv_cancel));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    // The toast reuses the hint set above as its message.
                    Application.showToast(searchInput.getHint().toString());
                    searchInput.requestFocus();
                } else {
                    resultFragment.setKeyword(keyword);
                    KeyboardUtils.hideKeyboard(searchInput);
                }
            }
        });
        // The button is hidden right after its listener is installed, so its click path runs only
        // if something makes it visible again.
        cancelButton.setVisibility(View.GONE);
        // Tapping the field leaves the screen rather than editing the keyword here.
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String keyword = intent.getStringExtra(EXTRA_KEYWORD);
        searchInput.setText(keyword);
        // The instance is kept in resultFragment so later searches update it in place. false is
        // passed unchanged as newInstance's first argument.
        resultFragment = CircleMarketFragment.newInstance(false, keyword);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, resultFragment)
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
        return R.layout.toolbar_search_material_input_txt;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_material_result;
    }
}
