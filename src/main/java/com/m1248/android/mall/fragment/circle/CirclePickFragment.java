/*
 * Lists, page by page, the user's approved supplier memberships in live circles, with an optional
 * title keyword, and in selectable mode lets one membership be picked. The adapter is created once
 * and kept, so selectMember, reset and getSelectedMember act on the instance the base list fills.
 * A row tap and the row's supply action both select the member. The join, manage and delete
 * actions do nothing here.
 */
package com.m1248.android.mall.fragment.circle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.adapter.CircleEntryAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.circle.mvp.CircleMemberListPresenter;
import com.m1248.android.mall.circle.mvp.CircleMemberListPresenterImpl;
import com.m1248.android.mall.circle.mvp.CircleMemberListView;
import com.m1248.android.model.circle.CircleMember;
import com.midatia.common.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import reactive.ApiCall;

/**
 * The circles the user supplies (approved supplier memberships); one of them can be picked.
 */
public class CirclePickFragment extends BaseRecyclerClientFragment implements CircleMemberListView, CircleEntryAdapter.CircleOptionListener {
    /**
     * Argument keys that newInstance writes and onCreate reads.
     */
    private static final String KEY_KEYWORD = "key_keyword", KEY_SELECTABLE = "key_selectable";
    private String keyword;
    private boolean selectable;
    private CircleEntryAdapter adapter;

    public static CirclePickFragment newInstance(String keyword, boolean selectable) {
        CirclePickFragment fragment = new CirclePickFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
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
            // Not selectable unless the argument says so; in that case taps and supply actions
            // change nothing.
            selectable = bundle.getBoolean(KEY_SELECTABLE, false);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createMemberPresenter();
    }

    @NonNull
    public CircleMemberListPresenter createMemberPresenter() {
        return new CircleMemberListPresenterImpl();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        if (adapter == null) {
            // The adapter is cached, so repeat calls return the same instance that the field
            // holds.
            adapter = new CircleEntryAdapter(selectable, this);
        }
        return adapter;
    }

    public CircleMember getSelectedMember() {
        // Null when nothing is picked or before the adapter exists.
        return adapter != null ? adapter.getSelectedMember() : null;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Before the fragment is added, the keyword is only stored for the first load. Afterwards
        // the adapter is reset and the list reloads, with refresh getting true only when no rows
        // are shown.
        if (isAdded()) {
            adapter.reset();
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<CircleMember>>> loadPage(ApiService api, int page, int size) {
        // Approved (20), active (10) supplier (role 1) memberships of live circles.
        Map<String, String> conditions = new HashMap<>();
        conditions.put("roles", "1");
        conditions.put("auditStatus", "20");
        conditions.put("status", "10");
        conditions.put("communityStatus", "10");
        // The values go out as strings; for example, keyword "tea" adds title=tea to the four
        // fixed entries.
        if (!TextUtils.isEmpty(keyword)) {
            conditions.put("title", keyword);
        }
        return api.getMyCircleList(conditions, page, size, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyText() {
        return "暂无可供货的圈子~";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        CircleMember member = (CircleMember) getAdapter().getItem(position);
        // getItem may give null; such a tap, like any tap outside selectable mode, does nothing.
        if (member != null && selectable) {
            adapter.selectMember(member);
        }
    }

    /**
     * The row's supply action picks the circle, like a row tap.
     */
    @Override
    public void onSupply(CircleMember member) {
        if (selectable) {
            adapter.selectMember(member);
        }
    }

    /**
     * Only supplier rows are listed, so the other row actions never show.
     */
    @Override
    public void onJoin(CircleMember member) {
    }

    @Override
    public void onManage(CircleMember member) {
    }

    @Override
    public void onDelete(CircleMember member) {
    }
}
