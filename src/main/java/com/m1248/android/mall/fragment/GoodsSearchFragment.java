/*
 * Lists the shop's goods with their proxy setting state, filtered by status and an optional
 * keyword, and lets the user open, set up or cancel each proxy setting. The adapter reports row
 * actions back through the ProxyGoodsActionListener methods. Viewing and setting both open the
 * detail screen for a result; deleting asks for confirmation before the presenter cancels the
 * proxy. A cancel reported by onProxyCanceled, or an OK result from the detail screen, reloads the
 * list from the first page.
 */
package com.m1248.android.mall.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ProxySettingGoodsDetailActivity;
import com.m1248.android.mall.adapter.ProxyGoodsSettingAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetProxySettingGoodsListResult;
import com.m1248.android.mall.base.BaseListClientFragment;
import com.m1248.android.mall.mvp.proxy.ProxyGoodsListPresenter;
import com.m1248.android.mall.mvp.proxy.ProxyGoodsListPresenterImpl;
import com.m1248.android.mall.mvp.proxy.ProxyGoodsListView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.ProxySettingGoods;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * Goods of the shop with their proxy setting state: status -1 all, 0 not set, 1 set. Without
 * loadOnCreate the list stays empty until the first search.
 */
public class GoodsSearchFragment extends BaseListClientFragment implements ProxyGoodsListView, ProxyGoodsSettingAdapter.ProxyGoodsActionListener {
    /**
     * Argument keys that newInstance writes and onCreate reads.
     */
    private static final String KEY_LOAD = "key_load", KEY_KEYWORD = "key_keyword", KEY_STATUS = "key_status";
    /**
     * Request code that onActivityResult matches to tell the setting screen's result apart from
     * others.
     */
    private static final int REQUEST_SETTING = 1;
    private boolean loadOnCreate;
    private String keyword;
    private int status;

    public static GoodsSearchFragment newInstance(boolean loadOnCreate, String keyword, int status) {
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_LOAD, loadOnCreate);
        args.putString(KEY_KEYWORD, keyword);
        args.putInt(KEY_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing load flag means the list loads at once; a missing status means all goods
            // are listed (-1).
            loadOnCreate = bundle.getBoolean(KEY_LOAD, true);
            keyword = bundle.getString(KEY_KEYWORD);
            status = bundle.getInt(KEY_STATUS, -1);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Goes through createGoodsPresenter, so the presenter is a ProxyGoodsListPresenter;
        // onDelete relies on that when it casts the presenter.
        return createGoodsPresenter();
    }

    @NonNull
    public ProxyGoodsListPresenter createGoodsPresenter() {
        return new ProxyGoodsListPresenterImpl();
    }

    @Override
    protected boolean shouldRefreshOnCreate() {
        // When false, the first load waits for a search.
        return loadOnCreate;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new ProxyGoodsSettingAdapter(this);
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetProxySettingGoodsListResult>> requestPage(ApiService apiService, int page, int pageSize) {
        // An empty keyword is sent as null, so no title filter applies.
        return apiService.getProxySettingGoodsList(status, TextUtils.isEmpty(keyword) ? null : keyword, page, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public String getEmptyText() {
        return "暂无相关商品~";
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Before the fragment is added, only the keyword is kept, and the first load uses it.
        if (isAdded()) {
            refresh(true);
        }
    }

    @Override
    public void onView(ProxySettingGoods goods) {
        // Viewing and setting open the same detail screen; an OK result from it reloads the list.
        ProxySettingGoodsDetailActivity.startForResultFromFragment(this, goods.getId(), REQUEST_SETTING);
    }

    @Override
    public void onSetting(ProxySettingGoods goods) {
        ProxySettingGoodsDetailActivity.startForResultFromFragment(this, goods.getId(), REQUEST_SETTING);
    }

    @Override
    public void onDelete(final ProxySettingGoods goods) {
        new CustomDialog.CustomDialogBuilder(getActivity())
                .setMessageText("确定不再供给代理商品？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (DialogInterface dialog, int which) -> {
                    dialog.dismiss();
                    ((ProxyGoodsListPresenter) presenter).cancelProxy(goods);
                })
                .show();
    }

    @Override
    public void onProxyCanceled(ProxySettingGoods goods) {
        // The list reloads to pick up the row's new state instead of changing the row in place.
        Application.showToast("已取消代理价~");
        refresh(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved or cancelled setting changes the row's state.
        if (requestCode == REQUEST_SETTING && resultCode == Activity.RESULT_OK) {
            refresh(true);
        }
    }
}
