/*
 * Base for MVP fragments. It connects an optional LCEView retry button to refresh(true) and
 * borrows API services from the hosting MBaseActivity. When a subclass opts in, it also turns
 * local login and logout broadcasts into the onAccountSignIn and onAccountSignOut hooks. The
 * receiver is registered in onCreate and unregistered in onDestroy under the same
 * needsAccountReceiver check. For list fragments it supplies the page request and the empty text
 * as chains of hooks, where each default hands on to the next name, so a subclass may override any
 * link.
 */
package com.m1248.android.mall.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.m1248.android.base.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.base.list.BasePresenter;
import com.m1248.android.mall.base.list.BaseView;
import com.m1248.android.mall.widget.LCEView;
import com.midatia.common.base.BaseLcePresenter;

import rx.Observable;

/**
 * desc:基础Fragment
 */

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>>
        extends BaseLcePresenter<V, P> implements BaseView, LCEView.RefreshListener {

    /**
     * Set in onViewCreated, so it is null before that, and it stays null when the inflated layout
     * has no view with id lce_view.
     */
    protected LCEView lceView;

    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void requestData(int requestCode, boolean reset, boolean refresh) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lceView = (LCEView) view.findViewById(R.id.lce_view);
        // The retry view is optional, so layouts without it skip the listener; with it, a tap on
        // retry reaches onClickLECRefresh through this fragment.
        if (lceView != null) {
            lceView.setErrorRetry(getResources().getString(R.string.retry), this);
        }
    }


    @Override
    public ApiService createApiService() {
        // Returns null when the host is not an MBaseActivity, which includes a detached fragment
        // where getActivity is null, so callers must cope with a null service.
        if (getActivity() instanceof MBaseActivity) {
            return ((MBaseActivity) getActivity()).createApiService();
        }
        return null;
    }

    @Override
    public <API> API createApiService(Class<API> svcInterface) {
        if (getActivity() instanceof MBaseActivity) {
            return ((MBaseActivity<?, ?>) getActivity()).createApiService(svcInterface);
        }
        return null;
    }

    @Override
    public ApiService createApiService(int apiVersion) {
        if (getActivity() instanceof MBaseActivity) {
            return ((MBaseActivity) getActivity()).createApiService(apiVersion);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers only when the subclass asks for account events; onDestroy repeats the check to
        // unregister, so needsAccountReceiver must give the same answer at both points for the two
        // calls to pair up.
        if (needsAccountReceiver()) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.m1248.android.mall.intent_action_login");
            intentFilter.addAction("com.m1248.android.mall.logout");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBaseReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (needsAccountReceiver()) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBaseReceiver);
        }
    }

    /**
     * 需要检测账户状态，需要重载此类
     */
    protected boolean needsAccountReceiver() {
        return false;
    }

    @Override
    public void onClickLECRefresh() {
        refresh(true);
    }

    private BroadcastReceiver mBaseReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.mall.intent_action_login".equals(intent.getAction())) {
                // Maps each of the two registered actions to its hook; both hooks do nothing
                // unless a subclass overrides them.
                onAccountSignIn();
            } else if ("com.m1248.android.mall.logout".equals(intent.getAction())) {
                onAccountSignOut();
            }
        }
    };

    protected void onAccountSignIn() {

    }

    protected void onAccountSignOut() {

    }

    // -- list fragments. Their hooks stand under several names: a fragment overrides one, and each
    // name hands on to the next.

    /**
     * The request of one page of a list fragment.
     */
    public Observable requestPage(ApiService service, int page, int pageSize) {
        // Default chain: requestPage calls requestList, which calls loadCircleList, so overriding
        // any one of the three supplies the page request for every caller of requestPage.
        return requestList(service, page, pageSize);
    }

    public Observable requestList(ApiService service, int page, int pageSize) {
        return loadCircleList(service, page, pageSize);
    }

    public Observable loadCircleList(ApiService service, int page, int pageSize) {
        // Reached when none of the three is overridden; BaseListPresenterImpl calls requestPage
        // inside an Rx flatMap, so this exception lands in its onError and shows as a generic load
        // error with code -1.
        throw new UnsupportedOperationException(getClass().getName() + " requests no pages");
    }

    /**
     * The text shown when a list fragment has nothing to show.
     */
    public String getEmptyMessage4() {
        // Same hand-on pattern: getEmptyMessage4 defers to getEmptyText, which gives null unless
        // overridden, so the empty view gets null text by default.
        return getEmptyText();
    }

    public String getEmptyText() {
        return null;
    }
}
