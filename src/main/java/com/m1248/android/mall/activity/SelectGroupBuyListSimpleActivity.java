/*
 * Lets the user pick goods from a paged list and hands the chosen goods back to the activity that
 * started it. BaseListClientActivity drives the list: it gets its presenter from createPresenter,
 * asks requestGoodsPage for each page and uses parseResponse to turn a JSON string into the
 * response type. Item taps arrive in onItemClick5, which toggles the row's selection in the
 * SelectGoodsListAdapter. The right-hand toolbar action returns that adapter's selection under
 * "key_data" with RESULT_OK, but only once at least one item is selected.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.SelectGoodsListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.goods.GoodsListPresenter;
import com.m1248.android.mall.goods.GoodsListPresenterImpl;
import com.m1248.android.mall.goods.GoodsListView2;
import com.m1248.android.model.Goods;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class SelectGroupBuyListSimpleActivity extends BaseListClientActivity<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView2, GoodsListPresenter> implements SelectGoodsListAdapter.OnItemClickListener, GoodsListView2 {
    @NonNull
    @Override
    public GoodsListPresenter createPresenter() {
        // Delegates to newPresenter so the presenter type can be swapped in one place.
        return newPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter receives this activity as its click listener, which is how taps reach
        // onItemClick5.
        return new SelectGoodsListAdapter(1, this);
    }

    @NonNull
    public GoodsListPresenter newPresenter(){
        return new GoodsListPresenterImpl();
    }

    @Override
    public void refresh() {
        getAdapter().getDataSize();
        super.refresh();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> requestGoodsPage(ApiService apiService, int page, int pageSize) {
        // Every page uses the same fixed status argument of 10 plus the current token and user id,
        // so the list always belongs to the signed-in user.
        return apiService.getGoodsMgrListWithStatus(page, pageSize, 10, Application.getAccessToken(), Application.getCurrentUserId());
    }

    /**
     * A concrete subclass with no type parameters, so Gson receives a Class whose generic
     * arguments are fully fixed and can build the nested Goods objects.
     */
    static class GroupBuyPageResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>{

    }

    // Cache key for the list, per user
    @Override
    public String getCacheKey() {
        // For example, user id 42 gives "select_goods_simple_type__42", so each account gets its
        // own key.
        return "select_goods_simple_type__"+Application.getCurrentUserId();
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>> parseResponse(String s) {
        // A new Gson is built on every call; a malformed string makes fromJson throw instead of
        // returning null.
        return new Gson().fromJson(s,GroupBuyPageResponse.class);
    }

    @Override
    public String getEmptyText() {
        return "暂无相关商品信息哦~";
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_groupbuy_list_select;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("选择商品");
        setActionBarRight("确定");
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);
        // Guards the return: with nothing selected a toast is shown and the screen stays open.
        if(((SelectGoodsListAdapter)getAdapter()).getSelectedCount() <= 0){
            Application.showToast("请选择商品");
            return;
        }

        Intent intent = new Intent();
        // The extra is whatever getSelectedGoods returns; the caller must read it back under the
        // same "key_data" key.
        intent.putExtra("key_data", ((SelectGoodsListAdapter)getAdapter()).getSelectedGoods());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick5(int position, Goods goods) {
        // Goods whose valid flag equals 20 cannot be selected; the toast text depends on whether
        // the item is a distributed product.
        if(goods.getValid() == 20){
            Application.showToast(goods.isDistributeProduct()?"供货商已停止分销该商品~":"该商品已失效~");
            return;
        }
        ((SelectGoodsListAdapter)getAdapter()).toggleSelection(position);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String emptyViewText) {
        super.showEmpty(emptyViewText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
