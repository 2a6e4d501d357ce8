/*
 * Shows the goods in one goods group as a paged list and lets the user add goods to that group or
 * remove selected goods from it. The group comes from the launching intent, and each page is
 * fetched by loadGoodsPage using the group id. The boolean editMode switches the right action-bar
 * text, the bottom button and the select-all toggle between adding and removing;
 * updateActionBarRight and updateSubmitViews run after every change of mode or selection to keep
 * them in step with the adapter. Goods to add come back from a selection screen and go to the
 * presenter, at once or on the next onResume; onRefreshStart and onRefreshEnd handle a finished
 * add and a finished removal, and both set RESULT_OK and send a group-change broadcast.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.GoodsListGroupAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.goods.GroupGoodsPresenter;
import com.m1248.android.mall.goods.GroupGoodsPresenterImpl;
import com.m1248.android.mall.goods.GoodsListView;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.Goods;
import com.midatia.common.base.BaseListAdapter;

import rx.Observable;

/**
 * @Package com.m1248.android.mall.activity
 * @Description: 分组商品列表
 */
public class GoodsListGroupActivity extends BaseListClientActivity<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, GoodsListView, GroupGoodsPresenter> implements GoodsListGroupAdapter.GoodsClickListener, GoodsListView {

    /**
     * Intent extra key under which the caller must put the GoodsGroup parcelable; init reads it
     * and calls getName() on it.
     */
    public static final String KEY_GROUP = "key_gg";
    private GoodsGroup goodsGroup;

    @BindView(R.id.tv_submit)
    TextView submit;
    @BindView(R.id.tv_select_all)
    TextView selectAll;

    /**
     * Request code for the goods selection screen, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_ADD = 1;
    //是否编辑模式
    private boolean editMode;

    @NonNull
    @Override
    public GroupGoodsPresenter createPresenter() {
        return createGroupPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // The adapter starts with the current editMode; updateSubmitViews later pushes every mode
        // change into it through setSelectMode.
        return new GoodsListGroupAdapter(editMode, this);
    }

    @NonNull
    public GroupGoodsPresenter createGroupPresenter() {
        return new GroupGoodsPresenterImpl();
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    protected void onActionRightClick(View v) {
        super.onActionRightClick(v);
        editMode = !editMode;
        updateActionBarRight();
        updateSubmitViews();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_list_group;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The group and mode are set before super.init, so any base setup that builds the adapter
        // or loads a page already has the group and starts outside edit mode.
        goodsGroup = getIntent().getParcelableExtra(KEY_GROUP);
        editMode = false;
        super.init(savedInstanceState);
        setActionBarTitle(goodsGroup.getName());
        updateActionBarRight();
        updateSubmitViews();
    }

    private void updateActionBarRight(){
        if(editMode){
            int count = ((GoodsListGroupAdapter)getAdapter()).getSelectedCount();
            // The label shows the selection count only when it is positive, for example 完成(3) with
            // three goods selected and plain 完成 with none.
            setActionBarRight(count <= 0 ? "完成" : String.format("完成(%d)", count));
        } else {
            setActionBarRight("编辑");
        }
    }

    @Override
    public Observable<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> loadGoodsPage(ApiService apiService, int pageNumber, int pageSize) {
        // Pages are requested for this group id together with the current access token and user
        // id.
        return apiService.getGoodsMgrListWithGID(
                pageNumber,
                pageSize,
                goodsGroup.getId(),
                Application.getAccessToken(),
                Application.getCurrentUserId()
        );
    }

    @Override
    public String getEmptyText() {
        return "暂无相关商品哦~";
    }

    @OnClick(R.id.tv_submit)
    void clickSubmit() {
        // In edit mode the button removes the selection; with nothing selected it only shows a
        // toast and returns.
        if (editMode) {
            if (((GoodsListGroupAdapter) getAdapter()).getSelectedCount() <= 0) {
                Application.showToast("请选择您要移除的商品");
                return;
            }
            new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText("您确定要从分组中移除选中的商品吗？")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog is dismissed first, then the selected ids are handed to
                            // the presenter; the negative button has no listener and only closes
                            // the dialog.
                            dialog.dismiss();
                            ((GroupGoodsPresenter)presenter).removeGoods(
                                    ((GoodsListGroupAdapter)getAdapter()).getSelectedIds(),
                                    goodsGroup
                            );
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            // Outside edit mode the button opens the selection screen; its result arrives in
            // onActivityResult under REQUEST_CODE_ADD.
            ActivityNavigator.openSelectGoodsList(this, REQUEST_CODE_ADD);
        }
    }

    /**
     * pendingLoad is set when selected ids arrive while the screen is not visible, and it is
     * cleared and consumed once in the next onResume.
     */
    private boolean pendingLoad;
    private long[] selectedGoodsIds;

    @Override
    protected void onResume() {
        super.onResume();
        //如果有挂起的添加任务  在这个时期也执行一次
        if(pendingLoad){
            // The flag is cleared before addGoods is called, so the same ids are not added again
            // on a later resume.
            pendingLoad = false;
            ((GroupGoodsPresenter)presenter).addGoods(selectedGoodsIds, goodsGroup);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD) {
            // The ids come from the key_data extra; a null or empty array ends here and adds
            // nothing.
            selectedGoodsIds = data.getLongArrayExtra("key_data");
            if(selectedGoodsIds == null || selectedGoodsIds.length <= 0){
                return;
            }

            // If isVisible() reports false, the ids stay in selectedGoodsIds and onResume performs
            // the add.
            if(isVisible()){
                //立即添加
                ((GroupGoodsPresenter)presenter).addGoods(selectedGoodsIds, goodsGroup);
            } else {
                pendingLoad = true;
            }
        }
    }

    @Override
    public void onRefreshStart() {
        //添加结束
        setResult(RESULT_OK);
        Application.showToast("添加成功");
        // The reload flag passed to refresh is true only when the adapter currently holds no
        // items.
        refresh(getAdapter().getDataSize() <= 0);
        GoodsGroupBroadcaster.sendChangeGroupBroadcast(this, goodsGroup);
    }

    @Override
    public void onRefreshEnd() {
        //删除结束
        setResult(RESULT_OK);
        Application.showToast("移除成功");
        ((GoodsListGroupAdapter)getAdapter()).removeSelected();
        getAdapter().notifyDataSetChanged();
        if(getAdapter().getDataSize() <= 0) {
            showEmpty(getEmptyText());
        }

        // After a removal the screen leaves edit mode and refreshes the labels, button and
        // select-all view.
        editMode = false;
        updateActionBarRight();
        updateSubmitViews();
        GoodsGroupBroadcaster.sendChangeGroupBroadcast(this, goodsGroup);
    }

    @Override
    public void onItemClick(int position, Goods g) {
        ((GoodsListGroupAdapter)getAdapter()).toggleSelection(position);
        getAdapter().notifyDataSetChanged();
        updateActionBarRight();
        updateSubmitViews();
    }

    @OnClick(R.id.tv_select_all)
    void clickSelectAll() {
        // The select-all view acts as a toggle: when it is shown as selected, the click clears the
        // selection, otherwise it selects every item.
        if(selectAll.isSelected()){
            ((GoodsListGroupAdapter)getAdapter()).clearSelection();
        } else {
            ((GoodsListGroupAdapter)getAdapter()).selectAll();
        }
        getAdapter().notifyDataSetChanged();
        updateActionBarRight();
        updateSubmitViews();
    }

    @Override
    public void executeOnLoadFinish() {
        // After each page load the data size changes, so the select-all state is recomputed.
        super.executeOnLoadFinish();
        updateSubmitViews();
    }

    private void updateSubmitViews() {
        ((GoodsListGroupAdapter)getAdapter()).setSelectMode(editMode);
        getAdapter().notifyDataSetChanged();
        submit.setText(editMode ? "移除商品" : "添加商品");
        selectAll.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Select-all shows as selected when every item is selected, for example 5 of 5 but not 4
        // of 5; an empty list gives 0 <= 0 and also shows selected.
        selectAll.setSelected(getAdapter().getDataSize() <= ((GoodsListGroupAdapter)getAdapter()).getSelectedCount());
    }

}
