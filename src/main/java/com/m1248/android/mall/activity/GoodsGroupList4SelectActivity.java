/*
 * Lists the user's goods groups for multi-selection and returns the chosen groups to the caller.
 * The activity is its own list loader: fetchGroups gets the entire group list in one request, and
 * the base list activity fills GoodsGroupList4SelectAdapter. Tapping a group toggles its selection
 * in the adapter, and the right action returns the selection under "key_data". A list header opens
 * the add-group screen, and the list reloads after it returns.
 */
package com.m1248.android.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.GoodsGroupList4SelectAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.goods.GoodsGroupListLoader;
import com.m1248.android.mall.goods.GoodsGroupListPresenter;
import com.m1248.android.mall.goods.GoodsGroupListPresenterImpl;
import com.m1248.android.mall.model.GoodsGroup;
import com.midatia.common.base.BaseListAdapter;
import reactive.ApiCall;

public class GoodsGroupList4SelectActivity extends BaseListClientActivity<GetGoodsGroupListResult, GetBaseListResultClientResponse<GetGoodsGroupListResult>, GoodsGroupListLoader, GoodsGroupListPresenter> implements GoodsGroupList4SelectAdapter.GroupClickListener,GoodsGroupListLoader{
    /**
     * Request code for the add-group screen; only a RESULT_OK answer to it triggers a reload.
     */
    public static final int REQUEST_ADD_GROUP = 1;
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @NonNull
    @Override
    public GoodsGroupListPresenter createPresenter() {
        return createSelectPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new GoodsGroupList4SelectAdapter(this);
    }

    @NonNull
    public GoodsGroupListPresenter createSelectPresenter() {
        return new GoodsGroupListPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("设置商品分组");
        setActionBarRight("完成");
    }

    @Override
    protected void onListCreated(ListView listView) {
        super.onListCreated(listView);
        // The header is inflated with no parent and added to the ListView, so it sits above the
        // groups and scrolls with them.
        View headerView = LayoutInflater.from(this).inflate(R.layout.list_header_goods_group_4_select,null);
        listView.addHeaderView(headerView);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openGoodsGroupAdd(GoodsGroupList4SelectActivity.this, REQUEST_ADD_GROUP);
            }
        });
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        // The selection is checked by ids. A null or empty array keeps the screen open with a
        // toast, so the caller only ever gets RESULT_OK with at least one group.
        long[] goodsIds = ((GoodsGroupList4SelectAdapter)getAdapter()).getSelectedIds();
        if(null==goodsIds||0==goodsIds.length) {
            Application.showToast("请选择分组");
            return;
        }
        Intent data = new Intent();
        // The result holds the selected GoodsGroup objects, not the ids checked above.
        data.putExtra("key_data",((GoodsGroupList4SelectAdapter)getAdapter()).getSelectedGroups());
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetGoodsGroupListResult>> fetchGroups(ApiService apiService, int page, int pageSize) {
        // page and pageSize are not used; the whole list comes in one call with the current token
        // and user id, which matches hasNextPage returning false.
        return apiService.getGoodsGroupListObs(Application.getAccessToken(),Application.getCurrentUserId());
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent,view,position,id);
    }

    /**
     * Selection state lives in the adapter; after a toggle, notifyDataSetChanged redraws the rows
     * so their marks match.
     */
    @Override
    public void onGroupClick(int position, GoodsGroup group) {
        ((GoodsGroupList4SelectAdapter)getAdapter()).toggleSelection(position);
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_ADD_GROUP&&resultCode==RESULT_OK) {
            // Passes true only when the list is empty: 0 items gives refresh(true), 3 items give
            // refresh(false).
            refresh(getAdapter().getDataSize()>0?false:true);
        }
    }

    @Override
    public String getEmptyText() {
        return "您还未添加分组";
    }

    @Override
    protected boolean hasNextPage() {
        // Always false, so the base list never asks for a second page.
        return false;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }
}
