/*
 * Material search input screen. A toolbar text field has a clear icon and a text button labelled
 * "search", and past keywords appear below as chips in a flexbox. The keyboard search key, the
 * button and any chip each open SearchMaterialResultActivity with a keyword. The presenter is
 * created as SearchHistoryPresenterImpl and used as a ProductMaterialPresenter: onResume calls
 * startPulling, and the clear label calls stopPulling. Results come back through the
 * SearchHistoryView callbacks, which rebuild or empty the chips and show or hide the clear label.
 */
package com.m1248.android.mall.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.SearchMaterialHistory;
import com.m1248.android.mall.material2.ProductMaterialPresenter;
import com.m1248.android.mall.material2.SearchHistoryPresenterImpl;
import com.m1248.android.mall.material2.SearchHistoryView;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.List;

public class SearchMaterialInputActivity extends MBaseActivity implements SearchHistoryView {

    /**
     * These toolbar views are assigned in initActionBar, not by Butter Knife.
     */
    private EditText inputEditText;
    private ImageView clearInputView;
    @BindView(R.id.history_container)
    FlexboxLayout hisotryContainer;
    private TextView cancelView;
    @BindView(R.id.tv_clear)
    TextView delete;

    /**
     * Keeps the button label and the keyboard action set after every edit. Only the clear icon
     * changes with emptiness.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                cancelView.setText("搜索");
                inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            } else {
                cancelView.setText("搜索");
                inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            }

            // Typing "a" shows the clear icon, and deleting back to "" hides it.
            clearInputView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createMaterialPresenter();
    }

    @Override
    protected void onResume() {
        // Called on every resume, so returning from the results screen starts pulling again.
        super.onResume();
        ((ProductMaterialPresenter) presenter).startPulling();
    }


    @Override
    protected void initActionBar(Toolbar actionBar) {
        super.initActionBar(actionBar);
        clearInputView = (ImageView) actionBar.findViewById(R.id.iv_clear_input);
        clearInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the watcher, which hides this icon.
                inputEditText.getText().clear();
            }
        });

        inputEditText = (EditText) actionBar.findViewById(R.id.et_input);
        inputEditText.setHint("搜索您想要的素材");
        inputEditText.addTextChangedListener(textWatcher);
        // Setting the action explicitly makes the keyboard show a search key that reports
        // IME_ACTION_SEARCH.
        inputEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = inputEditText.getText().toString().trim();
                    // An empty keyword still consumes the action but does nothing, with no toast.
                    // The button path below shows a toast.
                    if (!TextUtils.isEmpty(keyword)) {
                        SearchMaterialResultActivity.start(SearchMaterialInputActivity.this, keyword);
                        // The keyboard is hidden after the results screen starts. This screen is
                        // not finished, so Back returns here.
                        KeyboardUtils.hideSoftInput(inputEditText);
                    }
                    return true;
                }
                return false;
            }
        });

        cancelView = (TextView) actionBar.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = inputEditText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    // Empty input gets a toast and focus, but the keyboard is not reopened.
                    Application.showToast("请输入您想要搜索的素材~");
                    inputEditText.requestFocus();
                } else {
                    SearchMaterialResultActivity.start(SearchMaterialInputActivity.this, keyword);
                    KeyboardUtils.hideSoftInput(inputEditText);
                }
            }
        });
    }

    @OnClick(R.id.tv_clear)
    void clickDelete() {
        ((ProductMaterialPresenter) presenter).stopPulling();
    }

    @Override
    protected void init(Bundle savedState) {
        // Calls refresh(false) at startup.
        refresh(false);
    }

    @Override
    protected void requestData(int page, boolean isLoadMore, boolean fromRefresh) {
        // Adds nothing to the base behaviour and calls no presenter method.
        super.requestData(page, isLoadMore, fromRefresh);
    }

    @NonNull
    public ProductMaterialPresenter createMaterialPresenter() {

        // The declared return type means this implementation is also a ProductMaterialPresenter,
        // which the casts in this class rely on.
        return new SearchHistoryPresenterImpl();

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
        return R.layout.activity_search_material_input;
    }

    @Override
    public void onHistoryCleared() {
        // Removes every chip and hides the clear label, leaving an empty history area.
        hisotryContainer.removeAllViews();
        delete.setVisibility(View.GONE);
    }

    @Override
    public void showSearchHistory(List<SearchMaterialHistory> data) {
        // A null or empty list takes the else branch and clears the area.
        if (data != null && data.size() > 0) {
            // Old chips are removed first, so repeated calls replace the list instead of appending
            // to it.
            hisotryContainer.removeAllViews();
            for (final SearchMaterialHistory history : data) {
                // Inflated with no parent, so its layout params come from the addView call below.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_search_material_history, null);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_text);
                textView.setText(history.getKeyword());
                // The listener captures the loop's final history, so each chip searches its own
                // keyword.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchMaterialResultActivity.start(SearchMaterialInputActivity.this, history.getKeyword()
                        );
                    }
                });
                // -2 is WRAP_CONTENT for both sizes. An 8dp bottom margin becomes 16px on a
                // density-2 screen after the cast to int.
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(-2, -2);
                layoutParams.bottomMargin = (int) KeyboardUtils.dpToPx(8.0F);
                hisotryContainer.addView(inflate, layoutParams);
            }
            // The clear label shows only when at least one chip was added.
            delete.setVisibility(View.VISIBLE);
        } else {
            hisotryContainer.removeAllViews();
            delete.setVisibility(View.GONE);
        }
    }
}
