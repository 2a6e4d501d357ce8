/*
 * Lists the circles that carry a given product's fire sale, one column, with paging and JSON
 * parsing supplied by BaseRecyclerClientActivity. The product id arrives as an intent extra and is
 * sent with every page request. Callers open it for a result from either a fragment or an
 * activity. parseResponse gives Gson a concrete subclass so the nested generic list type can be
 * rebuilt.
 */
package com.m1248.android.mall.activity.firesale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.FireSaleCircleListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientActivity;
import com.m1248.android.mall.presenter.firesale.FireSaleCirclePresenter;
import com.m1248.android.mall.presenter.firesale.FireSaleCirclePresenterImpl;
import com.m1248.android.mall.presenter.firesale.FireSaleCircleView;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.firesale.FireSaleCircle;
import com.midatia.common.base.BaseRecyclerAdapter;

import rx.Observable;

public class FireSaleCircleListActivity extends BaseRecyclerClientActivity implements FireSaleCircleView {

    /**
     * Private key: callers must use startForFragment or startForActivity to pass the product id.
     */
    private static final String KEY_PID = "key_pid";
    private FireSaleCircleListAdapter adapter;
    private long productId;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createCirclePresenter();
    }

    /**
     * Started from the fragment, so the result is delivered to that fragment's onActivityResult
     * with this request code.
     */
    public static void startForFragment(Fragment fragment, long productId, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), FireSaleCircleListActivity.class);
        intent.putExtra(KEY_PID, productId);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForActivity(Activity activity, long productId, int requestCode) {
        Intent intent = new Intent(activity, FireSaleCircleListActivity.class);
        intent.putExtra(KEY_PID, productId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so productId is already set if the base class's onCreate
        // leads to a loadPage call; a missing extra leaves -1.
        productId = getIntent().getLongExtra(KEY_PID, -1L);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Builds the adapter once and returns the same instance on later calls.
        if (adapter==null) {
            adapter = new FireSaleCircleListAdapter();
        }

        return adapter;
    }

    @NonNull
    public FireSaleCirclePresenter createCirclePresenter() {
        return new FireSaleCirclePresenterImpl();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getSpanCount() {
        // One span gives a single-column list.
        return 1;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }
    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSaleCircle>> parseResponse(String response) {
        Gson gson = new Gson();
        // Passing the concrete FireSaleCircleResponse class keeps the full generic type available
        // to Gson, which a bare generic class would lose at runtime.
        return gson.fromJson(response, FireSaleCircleResponse.class);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSaleCircle>>> loadPage(ApiService apiService, int page, int perPageCount) {
        // The product id, page and page size go with the current access token and user id from
        // Application.
        return apiService.getFireSaleCircleList(productId, page, perPageCount, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("查看圈子");
        ((LCEView)mLceView).setEmptyIcon(R.mipmap.ic_empty_goods);
    }

    @Override
    protected boolean isSwipeRefreshEnabled() {
        return false;
    }

    @Override
    protected boolean shouldLoadMore(int page) {
        // Returns true only for page 5 and above; for pages 1 to 4 it returns false.
        return page>=5;
    }

    @Override
    public String getEmptyText() {
        return "暂无圈子上架您的拼购~";
    }

    @Override
    public String getFooterText() {
        // null means no footer text is supplied for the end of the list.
        return null;
    }

    @Override
    protected void reloadData() {
        super.reloadData();
    }

    @Override
    public void onItemClick(View itemView, int position) {
        super.onItemClick(itemView, position);
        FireSaleCircle fireSaleCircle = (FireSaleCircle) getRecyclerAdapter().getItem(position);
    }



    /**
     * Concrete, empty subclass that exists only to fix the generic type for Gson in parseResponse.
     */
    static class FireSaleCircleResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSaleCircle>> {}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
