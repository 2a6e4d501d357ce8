/*
 * Lists, page by page in a one-column recycler list, the circles the user can take part in.
 * loadPage builds a filter map from the supply and join flags and the keyword given to
 * newInstance. It sends that map with the page, size, token and user id. Tapping a row opens that
 * circle's detail screen with a request code.
 */
package com.m1248.android.mall.fragment.circle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.CircleDetailActivity;
import com.m1248.android.mall.adapter.CircleMarketAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.circle.mvp.CircleListPresenter;
import com.m1248.android.mall.circle.mvp.CircleListPresenterImpl;
import com.m1248.android.mall.circle.mvp.CircleListView;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.base.BaseHeaderFooterAdapter;

import java.util.HashMap;
import java.util.Map;

import reactive.ApiCall;

/**
 * Circles the user may take part in: with supply set, circles open to suppliers; with join set,
 * circles open to new members. A keyword filters by title.
 */
public class CircleListFragment extends BaseRecyclerClientFragment implements CircleListView {
    /**
     * Argument keys that newInstance writes and onCreate reads.
     */
    private static final String KEY_SUPPLY = "key_supply", KEY_KEYWORD = "key_keyword", KEY_JOIN = "key_join";
    /**
     * Request code passed when the detail screen opens.
     */
    private static final int REQUEST_DETAIL = 1;
    private boolean supply;
    private boolean join;
    private String keyword;

    public static CircleListFragment newInstance(boolean supply, String keyword, boolean join) {
        CircleListFragment fragment = new CircleListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_SUPPLY, supply);
        args.putString(KEY_KEYWORD, keyword);
        args.putBoolean(KEY_JOIN, join);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both flags default to false, which leaves their filters unset.
            supply = bundle.getBoolean(KEY_SUPPLY, false);
            keyword = bundle.getString(KEY_KEYWORD);
            join = bundle.getBoolean(KEY_JOIN, false);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createListPresenter();
    }

    @NonNull
    public CircleListPresenter createListPresenter() {
        return new CircleListPresenterImpl();
    }

    @Override
    protected BaseHeaderFooterAdapter createAdapter() {
        return new CircleMarketAdapter();
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> loadPage(ApiService api, int page, int size) {
        // Each flag and the keyword are sent only when set.
        Map<String, String> filter = new HashMap<>();
        if (supply) {
            // For example, supply true, join false and keyword "tea" give {canSupply=1,
            // title=tea}; both flags off with no keyword send an empty map.
            filter.put("canSupply", "1");
        }
        if (join) {
            filter.put("canJoin", "1");
        }
        if (!TextUtils.isEmpty(keyword)) {
            filter.put("title", keyword);
        }
        return api.getCircleMarket(filter, page, size, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyText() {
        return "暂无可加入的圈子~";
    }

    @Override
    protected int getSpanCount() {
        // One column, so each circle takes a full row.
        return 1;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // getItem may yield null here; such a tap opens nothing.
        Circle circle = (Circle) getAdapter().getItem(position);
        if (circle != null) {
            CircleDetailActivity.start(this, circle.getId(), REQUEST_DETAIL);
        }
    }
}
