/*
 * Searches for places by keyword around a center location passed in by the caller, and hands the
 * tapped place back as the activity result. Typing, the keyboard's done action and the search
 * button all lead to clickSearch, which builds a fresh query, keeps it in poiQuery and starts an
 * asynchronous POI search. onPoiSearched drops answers to any query other than the latest one and
 * fills the list. onItemClick puts the chosen PoiItem in the result intent under "key_data" and
 * finishes. The center must be present in the launch intent, because every search uses it as the
 * bound.
 */
package com.m1248.android.mall.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.SearchPlaceAdapter;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.model.Location;
import com.midatia.common.kit.SimpleTextWatcher;
import com.midatia.common.kit.util.KeyboardUtils;

public class SearchPlaceActivity extends MBaseActivity implements AdapterView.OnItemClickListener, PoiSearch.OnPoiSearchListener {

    private SearchPlaceAdapter searchAdapter;

    /**
     * Read from the launch intent in init and used as the center of every search bound;
     * clickSearch reads its latitude and longitude without a null check.
     */
    private Location centerLocation;
    private static final String CENTER_EXTRA_KEY = "key_center";

    /**
     * The caller gets the picked PoiItem back in onActivityResult under the "key_data" extra,
     * together with this requestCode.
     */
    public static void start(Activity activity, Location centerLocation, int requestCode) {
        Intent intent = new Intent(activity, SearchPlaceActivity.class);
        intent.putExtra(CENTER_EXTRA_KEY, centerLocation);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.btn_search)TextView mBtnSearch;
    @BindView(R.id.et_search)EditText mEtSearch;
    @BindView(R.id.list_view) ListView mListView;

    /**
     * Replaced by each clickSearch call; onPoiSearched compares a response's query with this one,
     * so only the newest search can fill the list.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;

    @Override
    protected void init(Bundle savedInstanceState) {
        centerLocation = getIntent().getParcelableExtra(CENTER_EXTRA_KEY);
        setActionBarTitle("添加配送点");

        mEtSearch.addTextChangedListener(textWatcher);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The event is consumed only for the done action with non-blank text; in every
                // other case false lets the default editor handling run.
                if (EditorInfo.IME_ACTION_DONE == actionId) {

                    String str = mEtSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(str)) {
                        clickSearch();
                        return true;
                    }
                }

                return false;
            }
        });

        searchAdapter = new SearchPlaceAdapter();
        mListView.setAdapter(searchAdapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Every edit starts a new search, so typing "abc" fires three requests, and the stale-query
     * check in onPoiSearched keeps only the last one's results. Emptying the field clears the list
     * instead of searching.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher(){

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            if(TextUtils.isEmpty(s)){
                searchAdapter.clear();
            }else{
                clickSearch();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();

        // Dropping focus and hiding the keyboard stops the soft keyboard from staying open over
        // whatever screen comes next.
        mEtSearch.clearFocus();
        KeyboardUtils.hideKeyboard(mEtSearch);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaching the watcher stops late text events from starting searches after the activity
        // is gone.
        mEtSearch.removeTextChangedListener(textWatcher);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {

        return new MvpBasePresenter<>();
    }

    /**
     * Bound to the search button through the binding class, and also called directly by the text
     * watcher and the editor action.
     */
    @OnClick(R.id.btn_search)
    void clickSearch() {
        String searchText = mEtSearch.getText().toString().trim();

        // Blank input starts no search: the field gets focus, the keyboard opens, and the field's
        // hint is shown as a toast prompt.
        if (TextUtils.isEmpty(searchText)) {

            mEtSearch.requestFocus();
            KeyboardUtils.showKeyboard(mEtSearch);

            Application.showToast(mEtSearch.getHint().toString());
            return;
        }

        // Keyword only, with an empty category and city, asking for the first page of at most ten
        // items.
        poiQuery = new PoiSearch.Query(searchText, "", "");
        /* 设置每页最多返回多少条poiItem  */
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(1);
        poiSearch = new PoiSearch(this, poiQuery);

        // Limits results to a radius of 5000 around the caller's center.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(centerLocation.getLat(), centerLocation.getLng()), 5000));

        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Results of an earlier query that has since been replaced are ignored.
        if (poiResult != null && poiResult.getQuery() != null && !poiResult.getQuery().equals(poiQuery)) {
            return;
        }

        // Results are shown only when the callback code is 1000 and the list is non-null;
        // otherwise the previous results stay on screen. Setting the adapter again makes the list
        // redraw with the new data.
        if (i == 1000 && poiResult.getPois() != null) {

            searchAdapter.setData(poiResult.getPois());
            mListView.setAdapter(searchAdapter);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        PoiItem poiItem = (PoiItem) searchAdapter.getItem(i);
        // A null item is ignored, so the screen stays open and no result is set.
        if (poiItem != null) {
            Intent intent = new Intent();
            intent.putExtra("key_data", poiItem);
            setResult(RESULT_OK, intent);

            finish();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_place;
    }
}
