/*
 * Serves two uses of the goods group list, chosen by the EXTRA_CHANGE_MODE extra. In management
 * mode the right action opens the add-group screen, the bottom bar is hidden and tapping a group
 * opens GoodsGroupInfoActivity. In change mode, taps toggle selections, and the bottom submit
 * button asks the GoodsGroupAssignPresenter to assign the given goods ids to the selected groups.
 * Results from the info and add screens update one row or reload the list. A successful assignment
 * broadcasts a change and closes with RESULT_OK.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.GoodsGroupListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetGoodsGroupListResult;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.goods.GoodsGroupAssignPresenter;
import com.m1248.android.mall.goods.GoodsGroupAssignPresenterImpl;
import com.m1248.android.mall.goods.GoodsGroupAssignView;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.base.BaseListAdapter;
import reactive.ApiCall;

public class GoodsGroupListActivity extends BaseListClientActivity<GetGoodsGroupListResult, GetBaseListResultClientResponse<GetGoodsGroupListResult>, GoodsGroupAssignView, GoodsGroupAssignPresenter> implements GoodsGroupListAdapter.GroupActionListener, GoodsGroupAssignView {
    private static final int REQUEST_EDIT_GROUP = 1;
    private static final int REQUEST_CREATE_GROUP = 2;
    public static final String EXTRA_CHANGE_MODE = "key_4_change";
    public static final String EXTRA_GOODS_IDS = "key_goods_ids";
    public static final String EXTRA_CHANGE_GROUP_ID = "key_4_change_id";

    @BindView(R.id.ly_bottom)
    View bottom;
    private boolean changeMode;
    /**
     * Group id from EXTRA_CHANGE_GROUP_ID, 0 when absent, passed unchanged to assignGoodsToGroups.
     */
    private long changeGroupId;
    /**
     * Goods to assign, from EXTRA_GOODS_IDS; only the change-mode submit reads it.
     */
    private long[] goodsIds;

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_group_list;
    }

    @NonNull
    @Override
    public GoodsGroupAssignPresenter createPresenter() {
        return createListPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter gets changeMode when it is built, so the mode is fixed for the adapter's
        // life.
        return new GoodsGroupListAdapter(this,changeMode);
    }

    @NonNull
    public GoodsGroupAssignPresenter createListPresenter() {
        return new GoodsGroupAssignPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Extras are read before super.init, so changeMode is already set if the base setup
        // creates the adapter then.
        changeGroupId = getIntent().getLongExtra(EXTRA_CHANGE_GROUP_ID,0);
        changeMode = getIntent().getBooleanExtra(EXTRA_CHANGE_MODE,false);
        goodsIds = getIntent().getLongArrayExtra(EXTRA_GOODS_IDS);
        super.init(savedInstanceState);
        setActionBarTitle(changeMode?"修改分组":"分组管理");
        if(!changeMode) {
            setActionBarRight("添加");
            bottom.setVisibility(View.GONE);
        } else {
            // Change mode clears the right text, but clicks can still reach onActionRightClick,
            // which returns early in that mode.
            setActionBarRight("");
            bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        if(changeMode) return;
        ActivityNavigator.openGoodsGroupAdd(this, REQUEST_CREATE_GROUP);
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetGoodsGroupListResult>> fetchGroups(ApiService apiService, int page, int pageSize) {
        return apiService.getGoodsGroupListObs(Application.getAccessToken(),Application.getCurrentUserId());
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent,view,position,id);
    }

    @Override
    public void onItemClick(int position, GoodsGroup group) {
        // In change mode a tap only toggles the selection and redraws. Otherwise the item at that
        // position is looked up and opened for editing if it exists.
        if (changeMode) {
            ((GoodsGroupListAdapter)getAdapter()).toggleSelection(position);
            getAdapter().notifyDataSetChanged();
        } else {
            GoodsGroup gg = (GoodsGroup) getAdapter().getItem(position);
            if (null != gg) {
                ActivityNavigator.openGoodsGroupInfo(this,gg,REQUEST_EDIT_GROUP);
            }
        }
    }

    @Override
    public void onEditClick(GoodsGroup group) {
        ActivityNavigator.openGoodsGroupInfo(this,group,REQUEST_EDIT_GROUP);

    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // Submit needs at least one selected group; with zero, a toast is shown and no dialog
        // opens.
        int count = ((GoodsGroupListAdapter)getAdapter()).getSelectedCount();
        if(count<=0) {
            Application.showToast("请选择分组");
            return;
        }
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("确定要将商品添加到选中的分组中吗？")
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed first, then the goods ids, the adapter's
                        // selected group ids and changeGroupId go to the presenter.
                        dialog.dismiss();
                        ((GoodsGroupAssignPresenter) presenter).assignGoodsToGroups(goodsIds,((GoodsGroupListAdapter)getAdapter()).getSelectedIds(), changeGroupId);
                    }
                })
                .setNegativeButton(R.string.cancel,null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_EDIT_GROUP&&resultCode==RESULT_OK) {
            // Data means GoodsGroupInfoActivity returned a renamed group under "key_data", so only
            // that row is updated. No data (count change or delete) means a reload, with true
            // passed only when the list is empty.
            if(null!=data) {
                GoodsGroup newGroup = data.getParcelableExtra("key_data");
                ((GoodsGroupListAdapter)getAdapter()).updateGroup(newGroup);
            } else {
                refresh(getAdapter().getDataSize()>0?false:true);
            }
        } else if(requestCode==REQUEST_CREATE_GROUP&&resultCode==RESULT_OK) {
            refresh(getAdapter().getDataSize()>0?false:true);
        }
    }

    @Override
    public void onGoodsGroupAssigned() {
        Application.showToast("修改成功");
        // Passes null instead of one group, since the assignment spans every selected group.
        GoodsGroupBroadcaster.sendChangeGroupBroadcast(this,null);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getEmptyText() {
        return "您还未添加分组";
    }

    @Override
    protected boolean hasNextPage() {
        // Single page only: the whole group list arrives in one fetch.
        return false;
    }

    @Override
    protected boolean showDivider() {
        return false;
    }
}
