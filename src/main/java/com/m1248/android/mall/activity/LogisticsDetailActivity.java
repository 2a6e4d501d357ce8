/*
 * Shows a logistics tracking list. It can be opened in two ways: startWithTeamNumber passes only a
 * team number, while start passes a supply flag, an intent number, a hasNo flag and an address.
 * init reads these extras, attaches the adapter, and either triggers a refresh or, when there is
 * no team number and hasNo is false, only hands the address to the adapter. requestData picks the
 * presenter call, and the presenter returns results through showLogistics into the adapter.
 */
package com.m1248.android.mall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;

import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.LogisticsDetailAdapter;
import com.m1248.android.mall.api.result.GetLogisticsDetailResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.order.LogisticsPresenter;
import com.m1248.android.mall.order.LogisticsView;
import com.m1248.android.mall.order.RefundListPresenter;

public class LogisticsDetailActivity extends MBaseActivity implements LogisticsView {
    private static final String KEY_INTENT_ADDRESS = "key_intent_address";
    private static final String KEY_INTENT_NO = "key_intent_no";
    private static final String KEY_INTENT_HAS_NO = "key_intent_has_no";
    private static final String KEY_TEAM_NUMBER = "key_team_number";
    private static final String KEY_SUPPLY = "key_supply";
    /**
     * Filled in by LogisticsDetailActivity_ViewBinding from R.id.list_view.
     */
    @BindView(R.id.list_view)
    ListView mListView;
    private LogisticsDetailAdapter adapter;
    private String intentNo;
    private boolean supply;
    private boolean hasNo;
    private String address;
    private String teamNumber;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        // Returns a LogisticsPresenter typed as RefundListPresenter. requestData casts presenter
        // back to RefundListPresenter, so these two must stay in agreement.
        return createLogisticsPresenter();
    }

    public static void startWithTeamNumber(Context context, String teamNumber) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra(KEY_TEAM_NUMBER, teamNumber);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean supply, String intentNo,
                             boolean hasNo, String address) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra(KEY_SUPPLY, supply);
        intent.putExtra(KEY_INTENT_NO, intentNo);
        intent.putExtra(KEY_INTENT_HAS_NO, hasNo);
        intent.putExtra(KEY_INTENT_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_logistics_detail;
    }

    @NonNull
    public RefundListPresenter createLogisticsPresenter() {
        return new LogisticsPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("物流详情");
        teamNumber = getIntent().getStringExtra(KEY_TEAM_NUMBER);
        intentNo = getIntent().getStringExtra(KEY_INTENT_NO);
        supply = getIntent().getBooleanExtra(KEY_SUPPLY, false);
        // Defaults to true, so a launch without this extra, including the team-number launch,
        // still requests data.
        hasNo = getIntent().getBooleanExtra(KEY_INTENT_HAS_NO, true);
        address = getIntent().getStringExtra(KEY_INTENT_ADDRESS);
        adapter = new LogisticsDetailAdapter();
        // A divider height of 0 hides the dividers between rows.
        mListView.setDividerHeight(0);
        mListView.setAdapter(adapter);
        // A non-empty team number, or hasNo being true, loads data. Otherwise nothing is fetched.
        // For example, start(ctx, false, "X", false, "addr") only calls
        // adapter.setAddress("addr").
        if(!TextUtils.isEmpty(teamNumber)){
            refresh(true);
        }else {
            if (hasNo) {
                refresh(true);
            } else {
                adapter.setAddress(address);
            }
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void requestData(int skip, boolean isRefresh, boolean isLoadMore) {
        super.requestData(skip, isRefresh, isLoadMore);
        // Uses the same test as init: team-number launches call filterRefunds, and all others call
        // loadRefunds with the supply flag and intent number.
        if(!TextUtils.isEmpty(teamNumber)) {
            ((RefundListPresenter) presenter).filterRefunds(teamNumber);
        }else {
            ((RefundListPresenter) presenter).loadRefunds(supply, intentNo);
        }
    }

    @Override
    public boolean isNeedSignIn(){
        return true;
    }

    @Override
    public void showLogistics(GetLogisticsDetailResult result) {
        // Passes the presenter's result straight to the adapter, which holds everything the list
        // displays.
        adapter.setDetailResult(result);
    }
}
