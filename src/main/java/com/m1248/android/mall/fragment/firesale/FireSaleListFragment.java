/*
 * Shows a shop's fire sales for one status and keyword, or in batch mode as a checkable list,
 * hosted by either the batch screen or the pager screen. The arguments set keyword, status and
 * batch. setKeyword and search change the keyword and reload when attached, and an EventBus
 * subscription reloads on every FireSaleUpdateEvent between onCreate and onDestroy. The adapter is
 * built once and kept in a field that checkAll, getCheckedItems and getDataSize read. In batch
 * mode a tap toggles selection and updates the batch screen's bottom bar; otherwise taps open the
 * price, circle-list or removal flows. A removal goes to the presenter and comes back through
 * onFireSaleRemoved.
 */
package com.m1248.android.mall.fragment.firesale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.firesale.FireSaleBatchMgrActivity;
import com.m1248.android.mall.activity.firesale.FireSaleCircleListActivity;
import com.m1248.android.mall.activity.firesale.FireSaleMgrPagerActivity;
import com.m1248.android.mall.activity.firesale.FireSaleSetPriceActivity;
import com.m1248.android.mall.adapter.FireSaleAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.event.FireSaleUpdateEvent;
import com.m1248.android.mall.model.FireSale;
import com.m1248.android.mall.presenter.firesale.FireSaleListPresenter;
import com.m1248.android.mall.presenter.firesale.FireSaleListPresenterImpl;
import com.m1248.android.mall.presenter.firesale.FireSaleListView;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.base.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import reactive.ApiCall;

/**
 * One status page of the shop's fire sales (0 published, 1 grouped, 2 not grouped), or, in batch
 * mode, every published one with check boxes.
 */
public class FireSaleListFragment extends BaseRecyclerClientFragment implements FireSaleListView, FireSaleAdapter.FireSaleListener {
    private static final String KEY_KEYWORD = "key_keyword", KEY_STATUS = "key_status", KEY_BATCH = "key_batch";
    private static final int REQUEST_EDIT = 1, REQUEST_VIEW = 2;
    private String keyword;
    private int status;
    private boolean batch;
    private FireSaleAdapter adapter;

    public static FireSaleListFragment newInstance(String keyword, int status) {
        FireSaleListFragment fragment = new FireSaleListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        args.putInt(KEY_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The batch page lists the published fire sales, each with a check box.
     */
    public static FireSaleListFragment newInstance(boolean batch) {
        FireSaleListFragment fragment = new FireSaleListFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_BATCH, batch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A keyword set through setKeyword before onCreate is kept instead of being
            // overwritten by the argument.
            if (keyword == null) {
                keyword = bundle.getString(KEY_KEYWORD);
            }
            // The batch instance stores no status, so it reads 0, which the class comment lists as
            // published.
            status = bundle.getInt(KEY_STATUS, 0);
            batch = bundle.getBoolean(KEY_BATCH, false);
        }
        // The price screen reports published and removed fire sales here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createListPresenter();
    }

    @NonNull
    public FireSaleListPresenter createListPresenter() {
        return new FireSaleListPresenterImpl();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        // Built once and reused, because the selection methods read the field. The host must be
        // FireSaleBatchMgrActivity or FireSaleMgrPagerActivity, or the cast throws.
        if (adapter == null) {
            View root = getActivity() instanceof FireSaleBatchMgrActivity ? ((FireSaleBatchMgrActivity) getActivity()).getRootView()
                    : ((FireSaleMgrPagerActivity) getActivity()).getRootView();
            adapter = new FireSaleAdapter(root, batch, this);
        }
        return adapter;
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<FireSale>>> loadPage(ApiService api, int page, int size) {
        // An empty keyword is sent as null.
        return api.getFireSaleList(status, TextUtils.isEmpty(keyword) ? null : keyword, page, size, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyText() {
        return "暂无拼购商品~";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    /**
     * Stores the keyword and reloads once the fragment is added.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    /**
     * Reloads only when the page still shows another keyword.
     */
    public void search(String keyword) {
        // TextUtils.equals treats two nulls as equal, so search(null) on a page without a keyword
        // does nothing.
        if (!TextUtils.equals(this.keyword, keyword)) {
            setKeyword(keyword);
        }
    }

    /**
     * A page the pager has not created yet loads when it is.
     */
    public void refresh() {
        if (isAdded()) {
            // Always passes true, while the keyword and event paths pass true only when the
            // adapter is empty.
            refresh(true);
        }
    }

    public void checkAll() {
        // Relies on createAdapter having run, since this call reads the field without a null
        // check.
        adapter.toggleSelectAll();
    }

    public List<FireSale> getCheckedItems() {
        // Returns null, not an empty list, before the adapter exists.
        return adapter != null ? adapter.getSelectedItems() : null;
    }

    public int getDataSize() {
        return adapter != null ? adapter.getDataSize() : 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFireSaleUpdated(FireSaleUpdateEvent event) {
        // Runs on the main thread for any update event, so every subscribed page reloads, not only
        // the one shown.
        refresh(getAdapter().getDataSize() <= 0);
    }

    @Override
    public void onSelectionChanged() {
        // Only the batch screen has a bottom bar to update; under the pager host a selection
        // change does nothing here.
        if (getActivity() instanceof FireSaleBatchMgrActivity) {
            ((FireSaleBatchMgrActivity) getActivity()).updateBottomBar();
        }
    }

    @Override
    public void onItemClick(FireSale fireSale) {
        if (batch) {
            adapter.toggleSelection(fireSale);
        } else {
            // Opens the price screen with true; the edit entry below passes false, and both use
            // REQUEST_EDIT.
            FireSaleSetPriceActivity.startFromFragment(this, fireSale.getProductId(), true, REQUEST_EDIT);
        }
    }

    @Override
    public void onItemEdit(FireSale fireSale) {
        FireSaleSetPriceActivity.startFromFragment(this, fireSale.getProductId(), false, REQUEST_EDIT);
    }

    /**
     * The menu's delete entry: removes the fire sale after a confirmation.
     */
    @Override
    public void onItemStop(final FireSale fireSale) {
        new CustomDialog.CustomDialogBuilder(getActivity())
                .setMessageText("移除商品，商品将从所供应圈子强制下架并移出圈子，请确认此操作")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
                    // The dialog closes before the request, and the list changes only once
                    // onFireSaleRemoved is called.
                    dialog.dismiss();
                    ((FireSaleListPresenter) presenter).removeFireSale(fireSale);
                })
                .show();
    }

    /**
     * The menu's view entry: lists the circles that carry the fire sale.
     */
    @Override
    public void onItemRemove(FireSale fireSale) {
        FireSaleCircleListActivity.startForFragment(this, fireSale.getProductId(), REQUEST_VIEW);
    }

    @Override
    public void onFireSaleRemoved(FireSale fireSale) {
        Application.showToast("移除成功~");
        // Drops the row locally instead of reloading, and reloads with true only when that leaves
        // the page empty.
        adapter.removeItem(fireSale);
        if (adapter.getDataSize() <= 0) {
            refresh(true);
        }
    }
}
