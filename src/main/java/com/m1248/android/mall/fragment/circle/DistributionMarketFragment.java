/*
 * Lists the circle market in a single column, filtered by title when a keyword is set. The keyword
 * comes from the arguments bundle at creation or later through setKeyword, and loadPage reads it
 * on every page request. loadPage sends the keyword as the "title" filter, along with the caller's
 * access token and user id. A row tap opens the circle's detail screen, and the adapter's join
 * callback opens the application screen, each with its own request code.
 */
package com.m1248.android.mall.fragment.circle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.activity.CircleApplyingForCertificateActivity;
import com.m1248.android.mall.activity.CircleDetailActivity;
import com.m1248.android.mall.adapter.DistributionMarketAdapter;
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
 * Circles a shop can join as a distributor; "join" opens the application form.
 */
public class DistributionMarketFragment extends BaseRecyclerClientFragment implements CircleListView, DistributionMarketAdapter.OnJoinClickListener {
    private static final String KEY_KEYWORD = "key_keyword";
    /**
     * Request codes for the two screens started here; their distinct values let a returned result
     * be told apart.
     */
    private static final int REQUEST_DETAIL = 1, REQUEST_JOIN = 2;
    private String keyword;

    public static DistributionMarketFragment newInstance(String keyword) {
        DistributionMarketFragment fragment = new DistributionMarketFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the keyword stays null, and loadPage then sends an empty filter map.
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(KEY_KEYWORD);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to createListPresenter, so a subclass overriding that method changes the
        // presenter used here.
        return createListPresenter();
    }

    @NonNull
    public CircleListPresenter createListPresenter() {
        return new CircleListPresenterImpl();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // The adapter gets this fragment as its OnJoinClickListener, which is how join taps reach
        // onJoinClick.
        return new DistributionMarketAdapter(this);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Before the fragment is attached only the field changes, and the next load reads it; the
        // refresh flag is true only when the adapter holds no rows.
        if (isAdded()) {
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> loadPage(ApiService api, int page, int size) {
        Map<String, String> filter = new HashMap<>();
        // A null or empty keyword leaves the map empty, so the unfiltered market is requested.
        if (!TextUtils.isEmpty(keyword)) {
            filter.put("title", keyword);
        }
        return api.getCircleMarket(filter, page, size, Application.getAccessToken(), Application.getCurrentUserId());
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
    public void onJoinClick(Circle circle) {
        // An earlier membership record is edited; otherwise a new application starts (id 0).
        CircleApplyingForCertificateActivity.start(getActivity(), circle.getCurrentMember() != null ? circle.getCurrentMember().getId() : 0, circle.getId(), REQUEST_JOIN);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // The null check skips the start when no circle sits at the tapped position.
        Circle circle = (Circle) getAdapter().getItem(position);
        if (circle != null) {
            // Starts from the fragment itself, while onJoinClick starts from the host activity.
            CircleDetailActivity.start(this, circle.getId(), REQUEST_DETAIL);
        }
    }
}
