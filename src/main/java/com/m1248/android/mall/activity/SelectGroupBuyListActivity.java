/*
 * Loads a paged list of group buys from the server and lets the user toggle rows and return the
 * selected entries. requestPage sends a status filter as a JSON array. Each row tap reaches
 * onItemClick6, which toggles that row in the adapter. The right toolbar action returns the
 * selection with RESULT_OK, or shows a toast when nothing is selected. Several overrides here only
 * call their super method.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import butterknife.OnClick;

import com.google.gson.Gson;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.SelectGroupBuyListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.model.GroupBuy;
import com.m1248.android.mall.groupbuy.GroupBuyListPresenter;
import com.m1248.android.mall.groupbuy.GroupBuyListPresenterImpl;
import com.m1248.android.mall.groupbuy.GroupBuyListView;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

public class SelectGroupBuyListActivity extends BaseListClientActivity<GetBaseListPageResultV2<GroupBuy>, GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>>, GroupBuyListView, GroupBuyListPresenter> implements SelectGroupBuyListAdapter.OnItemClickListener, GroupBuyListView {


    @Override
    @NonNull
    public GroupBuyListPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void refresh() {
        getAdapter().getDataSize();
        super.refresh();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // Passes 1 to the adapter, and this activity as the listener that receives onItemClick6.
        return new SelectGroupBuyListAdapter(1, this);
    }

    @NonNull
    public GroupBuyListPresenter newPresenter() {
        return new GroupBuyListPresenterImpl();
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>>> requestPage(ApiService apiService, int page, int pageSize) {
        // Gson turns the int array into the string "[10,20]", which is sent as the filter
        // argument.
        return apiService.getGroupBuyList(page, pageSize, new Gson().toJson(new int[]{10, 20}), Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        setActionBarTitle("选择拼团");
        // Sets the right toolbar text. A click on it reaches onActionRightClick.
        setActionBarRight("确定");
    }


    @Override
    public void onItemClick(AdapterView parent, View convertView, int position, long id) {
        super.onItemClick(parent, convertView, position, id);
    }

    @Override
    protected void onActionRightClick(View view) {
        // super runs first. Then at least one selected group buy is required before the result is
        // set.
        super.onActionRightClick(view);
        if (((SelectGroupBuyListAdapter) getAdapter()).getSelectedCount() <= 0) {
            Application.showToast("请选择拼团");
            return;
        }
        Intent intent = new Intent();
        // Returns the adapter's selection under "key_data" with RESULT_OK and closes the screen.
        intent.putExtra("key_data", ((SelectGroupBuyListAdapter) getAdapter()).getSelectedGroupBuy());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Every row toggles. No validity check is made here, unlike the goods picker.
     */
    @Override
    public void onItemClick6(int index, GroupBuy groupBuy) {
        ((SelectGroupBuyListAdapter) getAdapter()).toggleSelection(index);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showEmpty(String emptyInfo) {
        super.showEmpty(emptyInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getCacheKey() {
        // The cache key depends only on the user id, because the request has no keyword.
        return "select_groupbuy_type__" + Application.getCurrentUserId();
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>> parseResponse(String result) {
        // A concrete subclass keeps the GroupBuy element type for Gson despite erasure.
        return new Gson().fromJson(result, GroupBuyListResponse.class);
    }

    static class GroupBuyListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<GroupBuy>> {

    }


    @OnClick(R.id.tv_submit)
    void clickSubmit() {

    }


    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain tv_submit, because the binding class looks it up as a required
        // view.
        return R.layout.activity_goods_group_list;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    public String getEmptyText() {
        return "暂无相关拼团信息哦~";
    }
}
