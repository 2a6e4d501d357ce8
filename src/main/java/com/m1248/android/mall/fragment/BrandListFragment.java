/*
 * Lists the brands of one kind, page by page, for picking, with an optional keyword filter.
 * newInstance stores the kind and keyword as arguments, onCreate reads them back, and requestPage
 * sends both with each page request. The hosting activity is handed to the adapter as its select
 * listener, so the activity holds the selection. The activity calls refreshSelection, setKeyword
 * and addBrand to keep this list in step with that selection.
 */
package com.m1248.android.mall.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.adapter.BrandListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.base.list.ClientListPresenterImpl;
import com.m1248.android.mall.base.list.ClientListView;
import com.m1248.android.mall.model.Brand;
import com.midatia.common.base.BaseListAdapter;

import java.util.Collections;

import rx.Observable;

/**
 * The brands of one kind (type 10 or 20) to pick from. Selection lives in the hosting screen,
 * which is the adapter's select listener.
 */
public class BrandListFragment extends BaseListClientFragment
        implements ClientListView<GetBaseListPageResultV2<Brand>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Brand>>> {
    /**
     * Argument keys that newInstance writes and onCreate reads back.
     */
    private static final String KEY_TYPE = "key_type", KEY_KEYWORD = "key_keyword";
    private int type;
    private String keyword;

    public static BrandListFragment newInstance(int type, String keyword) {
        BrandListFragment fragment = new BrandListFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no kind stored in the arguments, the list shows type 10.
            type = bundle.getInt(KEY_TYPE, 10);
            keyword = bundle.getString(KEY_KEYWORD);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ClientListPresenterImpl();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The hosting activity must implement BrandSelectListener; otherwise this cast throws
        // ClassCastException when the adapter is built.
        return new BrandListAdapter((BrandListAdapter.BrandSelectListener) getActivity());
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Brand>>> requestPage(ApiService apiService, int page, int pageSize) {
        // An empty keyword is sent as null, so both "" and null request the unfiltered list.
        return apiService.getBrandList(type, TextUtils.isEmpty(keyword) ? null : keyword, page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyText() {
        return "暂无相关品牌~";
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Before the fragment is added, the keyword is only stored and the first load uses it;
        // once added, the list reloads from the first page.
        if (isAdded()) {
            refresh(true);
        }
    }

    /**
     * A brand just created elsewhere goes to the top of the list of its kind.
     */
    public void addBrand(Brand brand) {
        // A brand of the other kind is ignored; for example, a type 20 brand added while this list
        // shows type 10 changes nothing.
        if (brand.getType() == type) {
            getOrCreateAdapter().addData(0, Collections.singletonList(brand));
            getOrCreateAdapter().notifyDataSetChanged();
            showContent(); // the list now holds a brand: the empty note goes
        }
    }

    /**
     * Redraws the check marks after the selection changed in the hosting screen.
     */
    public void refreshSelection() {
        getOrCreateAdapter().notifyDataSetChanged();
    }
}
