/*
 * Shows material search results for a keyword passed in through start(). The keyword goes into the
 * toolbar's search field and into a MaterialListFragment placed in the container. initActionBar
 * wires the toolbar views and their listeners. init reads searchInput, so it must run after
 * initActionBar. A later search from the keyboard's search key or from the cancel label passes the
 * trimmed text to the same fragment through setKeyword, without creating a new fragment.
 * inputWatcher keeps the clear button visible only while the field has text.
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

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.fragment.MaterialListFragment;
import com.midatia.common.kit.util.KeyboardUtils;

public class SearchMaterialResultActivity extends MBaseActivity {
    /**
     * Intent extra name under which start() stores the keyword and init reads it back.
     */
    private static final String KEY_KEYWORD = "key_keyword";
    private EditText searchInput;
    private ImageView clearInputButton;
    private TextView cancelText;
    private MaterialListFragment resultFragment;

    /**
     * Launches the screen from any Context; the keyword may be null, in which case init shows an
     * empty field.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchMaterialResultActivity.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        clearInputButton = (ImageView) actionBar.findViewById(R.id.iv_clear_input);
        clearInputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires inputWatcher, which then hides this button.
                searchInput.getText().clear();
            }
        });
        searchInput = (EditText) actionBar.findViewById(R.id.et_input);
        searchInput.setHint("请输入商品关键词");
        // The watcher is added before init sets the initial text, so that text already drives the
        // clear button's visibility.
        searchInput.addTextChangedListener(inputWatcher);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String kw = searchInput.getText().toString().trim();
                    // Blank or whitespace-only input just closes the keyboard, and nothing is
                    // searched.
                    if (TextUtils.isEmpty(kw)) {
                        KeyboardUtils.hideSoftInput(searchInput);
                    } else {
                        // Reuses the fragment created in init; input such as "  cup " is passed on
                        // as "cup".
                        resultFragment.setKeyword(kw);
                    }
                    return true;
                }
                return false;
            }
        });
        cancelText = (TextView) actionBar.findViewById(R.id.tv_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String kw = searchInput.getText().toString().trim();
                // With blank input, the field's hint text is shown as the toast message and focus
                // returns to the field.
                if (TextUtils.isEmpty(kw)) {
                    Application.showToast(searchInput.getHint().toString());
                    searchInput.requestFocus();
                } else {
                    resultFragment.setKeyword(kw);
                    KeyboardUtils.hideSoftInput(searchInput);
                }
            }
        });
        searchInput.setEnabled(false);
        cancelText.setVisibility(View.GONE);
    }

    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                cancelText.setText("搜索");
                searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                cancelText.setText("搜索");
                searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }
            // Empty text, for example after the clear button is tapped, hides the clear button;
            // any character shows it.
            clearInputButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    @NonNull
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return new com.hannesdorfmann.mosby.mvp.MvpBasePresenter<>();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_material_input;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_material_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This is null when the Intent carries no keyword; setText then leaves the field empty and
        // newKeywordInstance receives null.
        String keyword = getIntent().getStringExtra(KEY_KEYWORD);
        searchInput.setText(keyword);
        // Moves the cursor past the last character, for example to offset 4 for "cups".
        searchInput.setSelection(searchInput.getText().toString().length());
        resultFragment = MaterialListFragment.newKeywordInstance(keyword);
        // replace swaps out whatever fragment is in the container, and commitAllowingStateLoss
        // lets the commit go through even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, resultFragment)
                .commitAllowingStateLoss();
    }
}
