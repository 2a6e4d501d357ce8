/*
 * Lists, page by page, the user's circles of one area type, filtered by supply state, mode and
 * keyword, either to pick one circle or to open one. The adapter is created once and kept in a
 * field, so select, reset and getSelectedCircle all act on the same instance the base list fills.
 * In selectable mode a tap checks the circle, and onSelectionChanged tells a
 * CirclePickSupplyPagerActivity host to update its submit state. Otherwise a tap opens the supply
 * screen or the detail screen. updateFilter changes the type and keyword together and reloads.
 */
package com.m1248.android.mall.fragment.circle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.CircleDetailActivity;
import com.m1248.android.mall.activity.CirclePickSupplyPagerActivity;
import com.m1248.android.mall.activity.CircleSupplyActivity;
import com.m1248.android.mall.adapter.CirclePickSupplyAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.circle.mvp.CircleListPresenter;
import com.m1248.android.mall.circle.mvp.CircleListPresenterImpl;
import com.m1248.android.mall.circle.mvp.CircleListView;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import reactive.ApiCall;

/**
 * The user's circles of one kind: type 0 local, 1 nationwide; supplierType -1 all, 1 those the
 * user supplies, 0 those not supplied yet. In selectable mode one circle can be checked.
 */
public class CircleListFragment2 extends BaseRecyclerClientFragment implements CircleListView, CirclePickSupplyAdapter.OnSelectionChangedListener {
    /**
     * Argument keys that newInstance writes and onCreate reads.
     */
    private static final String KEY_KEYWORD = "key_keyword", KEY_TYPE = "key_type", KEY_SUPPLIER_TYPE = "key_supplier_type",
            KEY_MODE = "key_mode", KEY_SELECTABLE = "key_selectable";
    /**
     * Request code passed when the detail screen opens.
     */
    private static final int REQUEST_DETAIL = 1;
    private String keyword;
    private int type;
    private int supplierType;
    private int mode;
    private boolean selectable;
    private CirclePickSupplyAdapter adapter;

    public static CircleListFragment2 newInstance(String keyword, int type, int supplierType, int mode, boolean selectable) {
        CircleListFragment2 fragment = new CircleListFragment2();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_SUPPLIER_TYPE, supplierType);
        args.putInt(KEY_MODE, mode);
        args.putBoolean(KEY_SELECTABLE, selectable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(KEY_KEYWORD);
            type = bundle.getInt(KEY_TYPE, 0);
            supplierType = bundle.getInt(KEY_SUPPLIER_TYPE, -1);
            // Defaults are type 0, all supplier states (-1), no mode filter (-1) and not
            // selectable.
            mode = bundle.getInt(KEY_MODE, -1);
            selectable = bundle.getBoolean(KEY_SELECTABLE, false);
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
    protected BaseRecyclerAdapter createAdapter() {
        if (adapter == null) {
            // The adapter is reused rather than rebuilt, so the field and the base list share one
            // instance.
            adapter = new CirclePickSupplyAdapter(selectable, this);
        }
        return adapter;
    }

    /**
     * Null when nothing is checked or the list is not built yet.
     */
    public Circle getSelectedCircle() {
        return adapter != null ? adapter.getSelectedCircle() : null;
    }

    /**
     * Changes area type and keyword together and reloads when the fragment is added.
     */
    public void updateFilter(int type, String keyword) {
        this.type = type;
        this.keyword = keyword;
        if (isAdded()) {
            // The adapter is reset before the reload, and refresh gets true only when the list
            // holds no rows at that moment.
            adapter.reset();
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    public void updateKeyword(int type, String keyword) {
        // Does the same as updateFilter, so despite its name it also changes the area type.
        updateFilter(type, keyword);
    }

    @Override
    public void onSelectionChanged() {
        // Only this host has a submit state to update; under any other activity, a selection
        // change notifies no one.
        if (getActivity() instanceof CirclePickSupplyPagerActivity) {
            ((CirclePickSupplyPagerActivity) getActivity()).updateSubmitState();
        }
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> loadPage(ApiService api, int page, int size) {
        Map<String, String> filter = new HashMap<>();
        // The area type is sent unconditionally; for example, type 1 goes out as nationwided=1.
        filter.put("nationwided", type + "");
        // -1 lists all circles, so no supplier filter is sent.
        if (supplierType >= 0) {
            filter.put("supplied", supplierType + "");
        }
        // Mode is sent only when positive, so the default -1 and 0 both send no mode filter.
        if (mode > 0) {
            filter.put("mode", mode + "");
        }
        if (!TextUtils.isEmpty(keyword)) {
            filter.put("title", keyword);
        }
        return api.getCircleOfMineMarket(filter, page, size, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyText() {
        return "暂无相关圈子~";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Circle circle = (Circle) getAdapter().getItem(position);
        if (circle == null) {
            return;
        }
        // In selectable mode a tap only checks the circle and never opens a screen.
        if (selectable) {
            adapter.select(circle);
        } else if (circle.getCurrentMember() != null) {
            // A circle that carries a current member opens the supply screen with that member's id
            // and the circle's area flag; other circles open the detail screen.
            CircleSupplyActivity.start(getActivity(), circle.getId(), circle.getCurrentMember().getId(), circle.isNationwided(), -1);
        } else {
            CircleDetailActivity.start(this, circle.getId(), REQUEST_DETAIL);
        }
    }
}
