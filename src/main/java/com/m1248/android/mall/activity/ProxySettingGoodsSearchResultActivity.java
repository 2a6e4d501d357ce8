/*
 * Runs a search results screen whose action bar holds a keyword field. It opens with a keyword
 * from the intent and hosts a GoodsSearchFragment that shows the results. The search reruns in
 * that fragment when the keyboard's search action or the side button is used with non-blank text.
 * initActionBar wires the toolbar views and must have run before init fills the field and adds the
 * fragment. resultFragment is shared by both search paths.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.GoodsSearchFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class ProxySettingGoodsSearchResultActivity extends MBaseActivity  {
    /**
     * Intent extra that carries the starting keyword from start to init.
     */
    private static final String EXTRA_KEYWORD = "key_keyword";
    private EditText mEtInput;
    private ImageView mIvClearInput;
    private TextView cancelText;
    private GoodsSearchFragment resultFragment;

    /**
     * Preferred entry point: it packs the keyword under EXTRA_KEYWORD so that init can read it
     * back.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, ProxySettingGoodsSearchResultActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_material_input;
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        // The views are looked up in the custom toolbar layout, not the activity content, so they
        // exist as soon as the action bar is built.
        mIvClearInput = (ImageView) actionBar.findViewById(R.id.iv_clear_input);
        mIvClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the text watcher, which then hides this clear button
                // again.
                mEtInput.getText().clear();
            }
        });
        mEtInput = (EditText) actionBar.findViewById(R.id.et_input);
        mEtInput.setHint("请输入关键词");
        mEtInput.addTextChangedListener(textWatcher);
        mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Handles only the search action; other editor actions return false so that the default
        // handling still runs.
        mEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    String content = mEtInput.getText().toString().trim();
                    // Text is trimmed first, so input of spaces only is ignored. For example, "
                    // shoes " searches for "shoes".
                    if(!TextUtils.isEmpty(content)){
                        KeyboardUtils.hideSoftInput(mEtInput);
                        resultFragment.search(content);
                    }
                    // Returns true even for empty input, consuming the action so the keyboard
                    // stays open without searching.
                    return true;
                }
                return false;
            }
        });
        cancelText = (TextView) actionBar.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEtInput.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {//无搜索内容的时候就不能点击搜索了
                    // On empty input the hint text is shown as a toast, and focus returns to the
                    // field instead of searching.
                    Application.showToast(mEtInput.getHint().toString());
                    mEtInput.requestFocus();
                    return;
                }
                resultFragment.search(content);
                KeyboardUtils.hideSoftInput(mEtInput);
            }
        });
        // The button is wired but starts hidden; the watcher only resets its label and never its
        // visibility.
        cancelText.setVisibility(View.GONE);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_material_result;
    }

    /**
     * Relies on initActionBar having already assigned mEtInput; a null keyword leaves the field
     * empty.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        mEtInput.setText(keyword);
        // Puts the cursor after the prefilled keyword so typing continues at its end.
        mEtInput.setSelection(mEtInput.getText().toString().length());

        resultFragment = GoodsSearchFragment.newInstance(false,keyword,0);

        // Allowing state loss lets the commit go through even if the activity state was already
        // saved, at the cost of that transaction not being restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, resultFragment).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new MvpBasePresenter<>();
    }

    /**
     * Created in a field initializer, so it already exists when initActionBar registers it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                cancelText.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                cancelText.setText("搜索");
                mEtInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            // The clear button is shown only while the field holds text.
            mIvClearInput.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
