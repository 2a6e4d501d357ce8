/*
 * Shows a single-column list of circles a product can be synchronized to, lets the user pick any
 * number, and submits the picks through the presenter. The caller passes an id, a product id and a
 * type; the type becomes channel 10 or 20, which is sent both in the list request and in the sync
 * call. CirclePickSyncAdapter keeps the selection, and onSelectionChanged reflects it in the
 * submit button and the check-all icon. A successful sync shows a count toast and finishes with
 * RESULT_OK for the caller's request code.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.CirclePickSyncAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientActivity;
import com.m1248.android.mall.mvp.circle.CirclePickSyncPresenter;
import com.m1248.android.mall.mvp.circle.CirclePickSyncPresenterImpl;
import com.m1248.android.mall.mvp.circle.CirclePickSyncView;
import com.m1248.android.model.circle.Circle;
import com.midatia.common.base.BaseRecyclerAdapter;

import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CirclePickSyncListActivity extends BaseRecyclerClientActivity implements CirclePickSyncAdapter.OnSelectionChangedListener, CirclePickSyncView {
    private static final String KEY_ID = "key_id";
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String KEY_PID = "key_pid";
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;

    private CirclePickSyncAdapter mAdapter;

    /**
     * -1 when launched without the extra; sent as a string in the list request.
     */
    private long productId;
    private int id;
    /**
     * A concrete subclass lets Gson resolve the page's Circle element type at runtime, which a raw
     * generic class would not provide.
     */
    static class CircleListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>> {

    }

    private int channel = -1;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Both start overloads build the same intent; this one routes the result back to the fragment,
     * the other to the activity.
     */
    public static void start(Fragment fragment, int id, long productId, int type, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CirclePickSyncListActivity.class);
        intent.putExtra(KEY_PID, productId);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TYPE, type);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int id, long productId, int type, int requestCode) {
        Intent intent = new Intent(activity, CirclePickSyncListActivity.class);
        intent.putExtra(KEY_PID, productId);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_TYPE, type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so they are in place for any setup the base class
        // performs there.
        productId = getIntent().getLongExtra(KEY_PID, -1);
        int type = getIntent().getIntExtra(KEY_TYPE, 0);
        id = getIntent().getIntExtra(KEY_ID, -1);
        // Type 0, also the default when the extra is absent, gives channel 10; any other type
        // gives 20.
        channel = type == 0 ? 10 : 20;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Created once and reused, because onSelectionChanged and the click handlers read mAdapter
        // directly.
        if (mAdapter == null) {
            mAdapter = new CirclePickSyncAdapter(this);
        }
        return mAdapter;
    }

    @NonNull
    public CirclePickSyncPresenter newPresenter() {
        return new CirclePickSyncPresenterImpl();
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>> parseResponse(String responseStr) {
        Gson gson = new Gson();
        return gson.fromJson(responseStr, CircleListResponse.class);
    }

    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        // Recomputes button and check-all state after each load, since new data changes the size
        // the check-all comparison uses.
        onSelectionChanged();
    }

    @Override
    public void onSelectionChanged() {
        List<Circle> circles = mAdapter.getSelectedCircles();
        if (circles != null && circles.size() > 0) {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
            // The check-all icon turns on once the selected count reaches the loaded item count: 5
            // of 5 selected shows it on, 3 of 5 leaves it off.
            if (circles.size() >= mAdapter.getDataSize()) {
                mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_on, 0, 0, 0);
            } else {
                mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_off, 0, 0, 0);
            }
        } else {
            mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_off, 0, 0, 0);
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.setBackgroundResource(R.drawable.gray_round_big_bg);
        }
    }

    @OnClick(R.id.tv_check_all)
    void clickCheckAll() {
        mAdapter.toggleSelectAll();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        List<Circle> circles = mAdapter.getSelectedCircles();
        if (circles != null && circles.size() > 0) {
            // The base presenter field is cast to the interface that newPresenter returns.
            CirclePickSyncPresenter presenter1 = (CirclePickSyncPresenter) presenter;
            presenter1.syncCircles(id, productId, channel, circles);
        }
    }

    @Override
    public void onSyncSuccess(List<Circle> list) {
        // The count shown is the size of the list the presenter hands back, not the selection
        // size.
        Application.showToast(String.format("成功同步%d个圈子~", list.size()));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Circle>>> requestCircles(ApiService apiService, int pageIndex, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // Always asks for non-nationwide circles; the numeric product id and channel are sent as
        // strings.
        params.put("nationwided", "0");
        params.put("productId", productId + "");
        params.put("productChannel", channel + "");
        return apiService.getCircleForPickSync(params, pageIndex, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyMessage() {
        return "暂无可同步的圈子信息哦~";
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("选择需要同步的圈子");
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_circle_pick_sync;
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnabled(int position) {
        // Returns true only for positions of 5 or more.
        return position >= 5;
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }

    @Override
    protected void resetList() {
        super.resetList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Toggles the tapped circle in the adapter; a null item is ignored.
        Circle circle = (Circle) getListAdapter().getItem(position);
        if (circle != null) {
            mAdapter.toggleSelection(circle);
        }
    }

    @Override
    public String getSearchKeyword() {
        return null;
    }
}
