/*
 * Lets the user type a circle name and open CircleSearchResultActivity for it, and shows earlier
 * keywords as tappable chips. initActionBar looks up the toolbar's input field, clear icon and
 * search button. CircleSearchInputActivity_ViewBinding binds the history container and the
 * clear-all link. The presenter is built as SearchHistoryPresenterImpl and used as a
 * CircleManagePresenter: onResume calls onSaveSuccess, each search that is launched passes its
 * keyword to showErrorMessage, and the clear link calls onSaveError. History arrives through the
 * SearchHistoryView callbacks showSearchHistory and showHistoryCleared.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.m1248.android.mall.circle.mvp.CircleManagePresenter;
import com.m1248.android.mall.circle.mvp.SearchHistoryPresenterImpl;
import com.m1248.android.mall.circle.mvp.SearchHistoryView;
import com.m1248.android.mall.model.SearchHistory;
import com.midatia.common.kit.util.KeyboardUtils;

import java.util.List;

public class CircleSearchInputActivity extends MBaseActivity implements SearchHistoryView {
    /**
     * The screen reads no extras, so both flags only mirror the callers.
     */
    public static void start(Context context, boolean supply, boolean join) {
        context.startActivity(new Intent(context, CircleSearchInputActivity.class));
    }


    /**
     * Clear-all link for the history, visible only while at least one history chip is shown.
     */
    @BindView(R.id.tv_clear)
    TextView delete;
    private ImageView clearInputIcon;
    private EditText searchInput;
    /**
     * On every edit it keeps the button label and the keyboard action set to search, and shows the
     * clear icon only while the field holds text.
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
    private TextView cancelButton;
    @BindView(R.id.history_container)
    FlexboxLayout hisotryContainer;

    /**
     * Every cast to CircleManagePresenter in this class depends on this returning the object from
     * newSearchPresenter.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newSearchPresenter();
    }

    /**
     * Runs on every resume, including the return from CircleSearchResultActivity, so onSaveSuccess
     * is called each time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((CircleManagePresenter) presenter).onSaveSuccess();
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        // Clearing the text fires the watcher, which hides this icon again.
        clearInputIcon = ((ImageView) toolbar.findViewById(R.id.iv_clear_input));
        clearInputIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.getText().clear();
            }
        });
        searchInput = ((EditText) toolbar.findViewById(R.id.et_input));
        searchInput.setHint("请输入商圈名称");
        searchInput.addTextChangedListener(searchTextWatcher);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling. A blank or whitespace-only keyword is swallowed
                // with no feedback.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        // The keyboard is hidden after the result screen is started so it does not
                        // stay open over that screen.
                        CircleSearchResultActivity.startWithKeyword(CircleSearchInputActivity.this, keyword);
                        ((CircleManagePresenter) presenter).showErrorMessage(keyword);
                        KeyboardUtils.hideKeyboard(searchInput);
                    }
                    return true;
                }
                return false;
            }
        });
        // The watcher labels this button as search despite the tv_cancel id. With a blank field it
        // shows a toast and puts focus back on the input instead of searching.
        cancelButton = ((TextView) toolbar.findViewById(R.id.tv_cancel));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = searchInput.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    Application.showToast("请输入商圈名称~");
                    searchInput.requestFocus();
                } else {
                    CircleSearchResultActivity.startWithKeyword(CircleSearchInputActivity.this, keyword);
                    ((CircleManagePresenter) presenter).showErrorMessage(keyword);
                    KeyboardUtils.hideKeyboard(searchInput);
                }
            }
        });
    }

    @OnClick(R.id.tv_clear)
    void clickDelete() {
        ((CircleManagePresenter) presenter).onSaveError();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        refresh(false);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void requestData(int page, boolean forceReload, boolean manualRefresh) {
        super.requestData(page, forceReload, manualRefresh);
    }

    /**
     * Public factory for the presenter; its return type is the one the casts elsewhere in this
     * class expect.
     */
    @NonNull
    public CircleManagePresenter newSearchPresenter() {
        return new SearchHistoryPresenterImpl();
    }

    @Override
    public void showHistoryCleared() {
        hisotryContainer.removeAllViews();
        delete.setVisibility(View.GONE);
    }

    @Override
    public void showSearchHistory(List<SearchHistory> data) {
        // A null or empty list clears the chips and hides the clear link, the same as
        // showHistoryCleared. Otherwise the chips are rebuilt from scratch, so repeated calls do
        // not duplicate them.
        if (data != null && data.size() > 0) {
            hisotryContainer.removeAllViews();
            for (final SearchHistory history : data) {
                // The item is inflated with a null parent, so the layout attributes on the item's
                // root are ignored. The FlexboxLayout params built below supply a wrap-content
                // size and the bottom gap instead.
                View view = LayoutInflater.from(this).inflate(R.layout.item_search_material_history, null);
                ((TextView) view.findViewById(R.id.tv_text)).setText(history.getKeyword());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tapped chip searches its keyword the same way the search button does,
                        // but leaves the keyboard as it is.
                        CircleSearchResultActivity.startWithKeyword(CircleSearchInputActivity.this, history.getKeyword());
                        ((CircleManagePresenter) presenter).showErrorMessage(history.getKeyword());
                    }
                });
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gives each chip an 8dp gap below it, converted to pixels.
                lp.bottomMargin = (int) KeyboardUtils.dpToPx(8f);
                hisotryContainer.addView(view, lp);
            }
            delete.setVisibility(View.VISIBLE);
        } else {
            hisotryContainer.removeAllViews();
            delete.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_search_material_input;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_search_input;
    }
}
