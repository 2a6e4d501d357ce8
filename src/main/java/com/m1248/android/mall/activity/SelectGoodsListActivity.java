/*
 * Loads the user's goods-manager list from the server page by page and lets the user mark goods in
 * it. A toolbar search box can filter the list by keyword. The flags searching and mKeyword hold
 * the search state. Typing sets mKeyword and calls refresh, and requestPage sends mKeyword to the
 * API. exitSearch clears both flags and reloads the unfiltered list. Toolbar views are found by
 * hand in initActionBar. The bottom bar and LCEView are filled in by the binding class.
 * onActivityResult reloads the list or closes the screen depending on which screen returned.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.SelectGoodsListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.goods.GoodsListPresenter;
import com.m1248.android.mall.goods.GoodsListPresenterImpl;
import com.m1248.android.mall.goods.GoodsListView2;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.Goods;
import com.midatia.common.base.BaseListAdapter;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;

import rx.Observable;

/**
 * Picks goods from the goods-manager list, single or multiple by KEY_TYPE. Single mode returns the
 * selected ids from the toolbar text. Multiple mode moves on to the wholesale publish screen and then
 * returns only RESULT_OK.
 */
public class SelectGoodsListActivity extends BaseListClientActivity<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView2, GoodsListPresenter> implements SelectGoodsListAdapter.OnItemClickListener, GoodsListView2 {
    /**
     * These toolbar views are looked up in initActionBar, not bound, so they stay null until it
     * has run.
     */
    private View searchContentView;
    private EditText searchEditText;
    private View searchIcon;
    private View clearIcon;
    /**
     * Bottom bar holding the submit button. updateBottomBar shows it only in multiple mode.
     */
    @BindView(R.id.ly_bottom)
    View bottom;
    @BindView(R.id.lce_view)
    LCEView mLceView;
    /**
     * Right toolbar text that acts as the done button in single mode. It is hidden in multiple
     * mode.
     */
    private TextView rightText;

    public static final String KEY_TYPE = "key_type";
    /**
     * TYPE_SINGLE is also the default when the intent has no KEY_TYPE.
     */
    private static final int TYPE_SINGLE = 1;
    private static final int TYPE_MULTIPLE = 2;
    private int selectType;
    /**
     * True while the search box is shown. The text watcher queries only while it is true.
     */
    private boolean searching;
    /**
     * Null means no filter. The keyword is sent to the API and is also part of the cache key.
     */
    private String mKeyword;

    private GoodsGroup goodsGroup;

    @Override
    @NonNull
    public GoodsListPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void refresh() {
        getAdapter().getDataSize();
        super.refresh();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // Single mode passes 2 to the adapter and multiple mode passes 1. This activity is the
        // adapter's click listener and receives onItemClick5.
        return new SelectGoodsListAdapter(selectType == TYPE_SINGLE ? 2 : 1, this);
    }

    @NonNull
    public GoodsListPresenter newPresenter() {
        return new GoodsListPresenterImpl();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> requestPage(ApiService apiService, int page, int pageSize) {
        // Sends the current mKeyword as the filter, so a refresh after the keyword changes loads
        // the filtered first page.
        return apiService.getGoodsMgrListWithKeyword(page, pageSize, mKeyword, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the watcher added in initActionBar.
        searchEditText.removeTextChangedListener(searchWatcher);
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        rightText = (TextView) toolbar.findViewById(R.id.tv_right);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();
            }
        });
        searchIcon = toolbar.findViewById(R.id.iv_search);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering search mode also focuses the box and opens the keyboard, through
                // updateSearchVisibility.
                searching = true;
                updateSearchVisibility();
            }
        });
        searchContentView = toolbar.findViewById(R.id.rl_search_content);
        searchEditText = (EditText) toolbar.findViewById(R.id.et_search_content);
        searchEditText.addTextChangedListener(searchWatcher);
        clearIcon = toolbar.findViewById(R.id.iv_clear);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the watcher with empty text, which returns before
                // calling refresh. The list keeps its last results until the user types again.
                mKeyword = null;
                searchEditText.getText().clear();
                searchEditText.requestFocus();
                KeyboardUtils.showSoftInput(searchEditText);
            }
        });
        toolbar.findViewById(R.id.iv_back_orange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitSearch();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // While searching, back only leaves search mode. A second back press leaves the screen.
        if (searching) {
            exitSearch();
            return;
        }
        super.onBackPressed();
    }

    // Re-queries with the typed keyword while search mode is on
    private TextWatcher searchWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if (TextUtils.isEmpty(s)) {
            }
            // The clear icon shows only when the trimmed text is not empty.
            clearIcon.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
            // Empty text and non-search mode both stop here. Because of this, the text clearing in
            // exitSearch and in the clear icon does not start a query.
            if (TextUtils.isEmpty(s) || !searching) return;
            // Every change that leaves text reloads the list. For example, typing "ab" refreshes
            // for "a" and then for "ab". A lone space passes the check above, trims to "", and
            // refreshes with an empty keyword.
            mKeyword = s.toString().trim();
            refresh();
        }
    };

    /**
     * Done action for single mode. It needs at least one selected item, otherwise it shows a
     * toast. The selected ids go back under "key_data".
     */
    private void submitSelection() {
        if (((SelectGoodsListAdapter) getAdapter()).getSelectedCount() <= 0) {
            Application.showToast("请选择商品");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("key_data", ((SelectGoodsListAdapter) getAdapter()).getSelectedIds());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clears the keyword and refreshes while searching is still true; the watcher skips the empty
     * text. Then it hides the box, drops focus and closes the keyboard.
     */
    private void exitSearch() {
        mKeyword = null;
        searchEditText.getText().clear();
        refresh();
        searching = false;
        updateSearchVisibility();
        searchEditText.clearFocus();
        KeyboardUtils.hideSoftInput(searchEditText);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Read before super.init. createAdapter and updateBottomBar both branch on this mode.
        selectType = getIntent().getIntExtra(KEY_TYPE, TYPE_SINGLE);
        super.init(savedInstanceState);
        setActionBarTitle("选择商品");
        mLceView.setEmptyIcon(R.mipmap.ic_empty_goods);
        // The empty view's button opens goods management with request code 1. onActivityResult
        // reloads the list when that returns RESULT_OK.
        mLceView.setEmptyRetry("商品管理", new LCEView.RefreshListener() {
            @Override
            public void onClickLECRefresh() {
                ActivityNavigator.openGoodsMgr(SelectGoodsListActivity.this, 1);
            }
        });
        searching = false;
        updateSearchVisibility();
        updateBottomBar();
    }

    /**
     * In single mode the label gets the selected count in parentheses. For example, 3 selected
     * gives "完成(3)", and 0 gives the plain label.
     */
    private void updateBottomBar() {
        if (selectType == TYPE_SINGLE) {
            rightText.setVisibility(View.VISIBLE);
            int selectedCount = ((SelectGoodsListAdapter) getAdapter()).getSelectedCount();
            if (selectedCount <= 0) {
                rightText.setText("完成");
            } else {
                rightText.setText(String.format("完成(%d)", selectedCount));
            }
            bottom.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.GONE);
            bottom.setVisibility(View.VISIBLE);
        }
    }

    private void updateSearchVisibility() {
        if (searching) {
            searchContentView.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
            searchEditText.requestFocus();
            KeyboardUtils.showSoftInput(searchEditText);
        } else {
            searchContentView.setVisibility(View.GONE);
            searchIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View convertView, int position, long id) {
        super.onItemClick(parent, convertView, position, id);
    }

    @Override
    public void onItemClick5(int index, Goods goods) {
        // Goods whose valid value is 20 cannot be selected. The toast text depends on
        // isDistributeProduct. Otherwise the row's selection is toggled, the list is redrawn and
        // the done label is updated.
        if (goods.getValid() == 20) {
            Application.showToast(goods.isDistributeProduct()?"供货商已停止分销该商品~":"该商品已失效~");
            return;
        }
        ((SelectGoodsListAdapter) getAdapter()).toggleSelection(index);
        getAdapter().notifyDataSetChanged();
        updateBottomBar();
    }

    @Override
    public void showEmpty(String emptyInfo) {
        super.showEmpty(emptyInfo);
        // Shows the empty message in LCEView with an extra hint line under it.
        mLceView.showEmptyDetail(contentView, emptyInfo, "请点击下方按钮创建一款商品");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 means goods management has returned, so the list reloads; the first argument is
        // true when the list is empty. Code 2 means the wholesale publish step has finished, so this
        // screen closes with RESULT_OK and no data.
        if (resultCode == RESULT_OK && requestCode == 1) {
            tryToRefresh(getAdapter().getDataSize() <= 0, true);
        }else if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Acts only in multiple mode. It needs a selection, then opens wholesale publish with the
     * selected goods and request code 2.
     */
    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        if (selectType != TYPE_MULTIPLE) {
            return;
        }
        if (((SelectGoodsListAdapter) getAdapter()).getSelectedCount() <= 0) {
            Application.showToast("请选择商品");
            return;
        }
        ActivityNavigator.openWholesalePublish(this, ((SelectGoodsListAdapter) getAdapter()).getSelectedGoods(), 2);
    }

    @Override
    public String getCacheKey() {
        // The key joins mode, user id and keyword, so each search string gets its own cache. With
        // no keyword the key ends in "null", for example "select_goods_type_1_<user>_null".
        return "select_goods_type_" + selectType + "_" + Application.getCurrentUserId() + "_" + mKeyword;
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> parseResponse(String result) {
        // A concrete subclass gives Gson the full generic type. A raw class literal would lose the
        // Goods element type through erasure.
        return new Gson().fromJson(result, GoodsListResponse.class);
    }

    static class GoodsListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> {

    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_select_goods;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_list_select;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return "您还没有创建任何商品";
    }
}
