/*
 * Shows one status page of the products a supplier offers in one circle and handles the row
 * actions on them. newInstance supplies the type, status, audit status, circle id, area flag and
 * keyword, and loadPage turns them into the filter map sent with each page. The adapter draws its
 * own loading, empty and error rows, so the LCE methods set its state instead of switching views.
 * Edits go through the price screens; removals and supply stops go through a confirm dialog and
 * the presenter. A stopped supply is posted as a CircleProductChangedEvent, and every subscriber,
 * this fragment included, reloads on it.
 */
package com.m1248.android.mall.fragment.circle;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.CirclePickSyncListActivity;
import com.m1248.android.mall.activity.CircleSetSupplyPriceActivity;
import com.m1248.android.mall.activity.CircleSupplyActivity;
import com.m1248.android.mall.adapter.CircleSupplyGoodsListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseRecyclerClientFragment;
import com.m1248.android.mall.event.CircleProductChangedEvent;
import com.m1248.android.mall.mvp.circle.CircleProductListPresenter;
import com.m1248.android.mall.mvp.circle.CircleProductListPresenterImpl;
import com.m1248.android.mall.mvp.circle.CircleProductListView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.CommunityProduct;
import com.midatia.common.base.BaseRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import reactive.ApiCall;

/**
 * One status page of the products a supplier offers in a circle. type 0 lists distribution
 * products, 1 wholesale ones; status and auditStatus select the page (0 sends no filter).
 */
public class CircleSupplyFragment extends BaseRecyclerClientFragment implements CircleProductListView, CircleSupplyGoodsListAdapter.ProductActionListener {
    /**
     * Argument keys that newInstance writes and onCreate reads.
     */
    private static final String KEY_KEYWORD = "key_keyword", KEY_NATIONWIDED = "key_nationwided", KEY_TYPE = "key_type",
            KEY_STATUS = "key_status", KEY_AUDIT_STATUS = "key_audit_status", KEY_CID = "key_cid";
    /**
     * Request code for the price screen.
     */
    private static final int REQUEST_EDIT = 1;
    /**
     * Request code for the sync picker.
     */
    private static final int REQUEST_SYNC = 2;
    private String keyword;
    private boolean nationwided;
    private int type;
    private int status;
    private int auditStatus;
    private int communityId;
    private CircleSupplyGoodsListAdapter adapter;

    public static CircleSupplyFragment newInstance(String keyword, boolean nationwided, int type, int auditStatus, int status, int communityId) {
        CircleSupplyFragment fragment = new CircleSupplyFragment();
        Bundle args = new Bundle();
        args.putString(KEY_KEYWORD, keyword);
        args.putBoolean(KEY_NATIONWIDED, nationwided);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_STATUS, status);
        args.putInt(KEY_AUDIT_STATUS, auditStatus);
        args.putInt(KEY_CID, communityId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keyword = bundle.getString(KEY_KEYWORD);
            nationwided = bundle.getBoolean(KEY_NATIONWIDED, false);
            type = bundle.getInt(KEY_TYPE, 0);
            status = bundle.getInt(KEY_STATUS, 0);
            auditStatus = bundle.getInt(KEY_AUDIT_STATUS, 0);
            // Zero defaults mean distribution products, no status or audit filter, and circle id
            // 0.
            communityId = bundle.getInt(KEY_CID, 0);
        }
        // Price screens report product changes here, so the page reloads after an edit.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate. EventBus throws if the same object registers
        // twice, so the two calls must stay paired.
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Goes through createProductPresenter, so the presenter is a CircleProductListPresenter;
        // the dialogs rely on that when they cast it.
        return createProductPresenter();
    }

    @NonNull
    public CircleProductListPresenter createProductPresenter() {
        return new CircleProductListPresenterImpl();
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        if (adapter == null) {
            // The cast needs a CircleSupplyActivity host, whose getRoot result goes to the adapter
            // with the area flag and type. The adapter is built once, so later setType calls reach
            // this same instance.
            adapter = new CircleSupplyGoodsListAdapter(false, nationwided, type, ((CircleSupplyActivity) getActivity()).getRoot(), this);
        }
        return adapter;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (isAdded()) {
            // Before the fragment is added, the keyword is only kept for the first load; once
            // added, refresh gets true only when the page holds no rows.
            refresh(getAdapter().getDataSize() <= 0);
        }
    }

    /**
     * A new type clears the page and reloads it.
     */
    public void setType(int type) {
        // Setting the same type does nothing, so no reload happens.
        if (this.type == type) {
            return;
        }
        this.type = type;
        if (adapter != null) {
            // The adapter was built with the old type, so it is told too; if it does not exist
            // yet, createAdapter reads the new field instead.
            adapter.setType(type);
        }
        if (isAdded()) {
            refresh(true);
        }
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<CommunityProduct>>> loadPage(ApiService api, int page, int size) {
        Map<String, String> params = new HashMap<>();
        // For example, type 1, circle 5, status 0, audit status 20 and keyword "" give {type=1,
        // communityId=5, auditStatus=20}.
        params.put("type", type + "");
        params.put("communityId", communityId + "");
        if (status > 0) {
            params.put("status", status + "");
        }
        if (auditStatus > 0) {
            params.put("auditStatus", auditStatus + "");
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("title", keyword);
        }
        return api.getCircleSupplyProductList(params, page, size, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyText() {
        return "暂无相关商品~";
    }

    @Override
    protected int getSpanCount() {
        return 1;
    }

    /**
     * The list draws its own loading, empty and error rows.
     */
    @Override
    public void showLoading() {
        adapter.setState(CircleSupplyGoodsListAdapter.STATE_LOADING);
    }

    @Override
    public void showContent() {
        adapter.setState(CircleSupplyGoodsListAdapter.STATE_NONE);
    }

    @Override
    public void showEmpty(String message) {
        adapter.setEmptyState(CircleSupplyGoodsListAdapter.STATE_EMPTY, message);
    }

    @Override
    public void showError(String message, int code) {
        // Only the message reaches the adapter; the error code is not used.
        adapter.setErrorState(CircleSupplyGoodsListAdapter.STATE_ERROR, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductChanged(CircleProductChangedEvent event) {
        // Any product change reloads this page, whatever type or code the event carries; refresh
        // gets true only when the page is empty.
        refresh(getAdapter().getDataSize() <= 0);
    }

    @Override
    public void onProductEdit(CommunityProduct product) {
        // Opens the price screen for the product's existing record (its id) with this fragment's
        // type.
        CircleSetSupplyPriceActivity.start(getActivity(), nationwided, type, communityId, product.getProductId(), product.getId(), false, REQUEST_EDIT);
    }

    @Override
    public void onProductDelete(final CommunityProduct product) {
        new CustomDialog.CustomDialogBuilder(getActivity())
                .setMessageText("您确定移除该商品吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    ((CircleProductListPresenter) presenter).removeProduct(type, product);
                })
                .show();
    }

    @Override
    public void onProductRemoved(CommunityProduct product) {
        Application.showToast("移除成功~");
        // The row is dropped in place; only when the last row goes does the page reload from the
        // first page.
        adapter.removeProduct(product);
        if (adapter.getDataSize() <= 0) {
            refresh(true);
        }
    }

    /**
     * The option menu of this list never fires these actions.
     */
    @Override
    public void onProductShelve(CommunityProduct product) {
    }

    @Override
    public void onProductUnshelve(CommunityProduct product) {
    }

    @Override
    public void onProductTop(CommunityProduct product) {
    }

    @Override
    public void onProductPromote(CommunityProduct product) {
    }

    @Override
    public void onProductStopSupply(final CommunityProduct product) {
        new CustomDialog.CustomDialogBuilder(getActivity())
                .setMessageText("您确定要停止供应吗？\n注意：停止供应后，渠道商将无法再购买该商品。")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    ((CircleProductListPresenter) presenter).stopSupply(type, product);
                })
                .show();
    }

    /**
     * Every status page reloads, so the product moves to the stopped page.
     */
    @Override
    public void onSupplyStopped(CommunityProduct product) {
        // Code 3 marks a stopped supply. Because this fragment is registered too, onProductChanged
        // reloads this page as well.
        EventBus.getDefault().post(new CircleProductChangedEvent(type, product, 3));
    }

    /**
     * The menu offers the other supply type only while the product has none, so its price screen
     * opens with no record id.
     */
    @Override
    public void onProductBatch(CommunityProduct product) {
        CircleSetSupplyPriceActivity.start(getActivity(), nationwided, 1, communityId, product.getProductId(), 0, false, REQUEST_EDIT);
    }

    @Override
    public void onProductDistribute(CommunityProduct product) {
        // Passes type 0 here, where onProductBatch passes 1; both pass 0 as the record id.
        CircleSetSupplyPriceActivity.start(getActivity(), nationwided, 0, communityId, product.getProductId(), 0, false, REQUEST_EDIT);
    }

    @Override
    public void onProductSync(CommunityProduct product) {
        // Opens the sync picker with the record id, product id and type; REQUEST_SYNC tags its
        // result.
        CirclePickSyncListActivity.start(this, product.getId(), product.getProductId(), type, REQUEST_SYNC);
    }
}
