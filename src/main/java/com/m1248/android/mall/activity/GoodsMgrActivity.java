/*
 * Runs the goods management screen: a tab strip and pager of goods lists, plus a filter label that
 * chooses which goods group the pager shows. Group data lives in the presenter, reached through
 * GoodsGroupManagement. currentTabIndex is an index into the presenter's group list, and selectTab
 * keeps it in step with the label and the pager's selected id. A local broadcast receiver,
 * registered in init and unregistered in onDestroy, keeps that index and the pager correct when a
 * group is deleted or changed. The toolbar opens search and a more-menu that leads to group
 * management or to a batch list for the current page and group.
 */
package com.m1248.android.mall.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.GoodsMgrMoreMenuDialog;
import com.m1248.android.mall.adapter.GoodsPagerAdapter;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.goods.GoodsGroupManagement;
import com.m1248.android.mall.goods.GoodsGroupPresenter;
import com.m1248.android.mall.goods.GoodsGroupView;
import com.m1248.android.mall.model.GoodsGroup;
import com.m1248.android.mall.widget.CustomDialog;

public class GoodsMgrActivity extends MBaseActivity implements GoodsGroupView {
    /**
     * Request code for the publish screen; a matching RESULT_OK refreshes every page.
     */
    private static final int REQUEST_CODE_ADD = 1;

    @BindView(R.id.root)
    View root;
    @BindView(R.id.tab_goods)
    SlidingTabLayout tabGoods;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;

    /**
     * Index into the presenter's group list, not the pager page; 0 is the first group.
     */
    private int currentTabIndex = 0;

    private GoodsPagerAdapter pagerAdapter;
    private PopupMenu popupMenu;
    private ImageView moreButton;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createGoodsMgrPresenter();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_goods_mgr;
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        moreButton = (ImageView) toolbar.findViewById(R.id.iv_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });
        toolbar.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openSearchGoodsList(GoodsMgrActivity.this);
            }
        });
    }

    private void showMoreMenu() {
        GoodsMgrMoreMenuDialog moreMenuDialog = new GoodsMgrMoreMenuDialog(this, new GoodsMgrMoreMenuDialog.MoreMenuCallback() {
            @Override
            public void onAdd() {
                ActivityNavigator.openGoodsGroupList(GoodsMgrActivity.this);
            }

            @Override
            public void onShare() {
                // Pager pages 0, 1 and 2 map to types 1, 2 and 3, so the third page sends 3; any
                // other page leaves type at 0.
                int type = 0;
                switch (viewPager.getCurrentItem()){
                    case 0:type = 1;break;
                    case 1:type = 2;break;
                    case 2:type = 3;break;
                }
                // The batch screen gets the id and name of the group currently chosen in the
                // filter, looked up by currentTabIndex.
                ActivityNavigator.openGoodsBatchMgrList(GoodsMgrActivity.this, type, ((GoodsGroupManagement) presenter).getGroupId(currentTabIndex), ((GoodsGroupManagement) presenter).getGroupName(currentTabIndex));
            }
        });
        moreMenuDialog.showAnchored(root, moreButton);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_mgr;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("商品管理");
        pagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabGoods.setViewPager(viewPager);
        ((GoodsGroupManagement) presenter).loadGroups(false);

        IntentFilter filter = new IntentFilter("com.m1248.android.mall.delete_group");
        // One receiver handles both group deletion and group change.
        filter.addAction("com.m1248.android.mall.change_group");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(groupChangeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init, so no broadcast reaches this activity after
        // it is destroyed.
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(groupChangeReceiver);
    }

    private BroadcastReceiver groupChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.m1248.android.mall.delete_group".equals(intent.getAction())){
                // The deleted id is read as a long with -1 as default and narrowed to int before
                // it is compared and removed.
                int groupId = (int) intent.getLongExtra("key_group", -1);
                // The shown group's id is captured before removeGroup, because removing an entry
                // can shift the indexes.
                long currentId = ((GoodsGroupManagement) presenter).getGroupId(currentTabIndex);
                boolean isCurrent = currentId == groupId;
                ((GoodsGroupManagement) presenter).removeGroup(groupId);
                // A removed group listed before the shown one moves the shown one up by one.
                if (!isCurrent && currentTabIndex > 0 && ((GoodsGroupManagement) presenter).getGroupId(currentTabIndex - 1) == currentId) {
                    currentTabIndex--;
                }
                if(pagerAdapter != null) {
                    pagerAdapter.removeGoods(groupId);
                    // If the shown group was deleted, the groups are reloaded and the filter falls
                    // back to the first entry.
                    if(isCurrent) {
                        ((GoodsGroupManagement) presenter).loadGroups(true);
                        selectTab(0);
                    }
                }
            } else if("com.m1248.android.mall.change_group".equals(intent.getAction())){
                GoodsGroup group = intent.getParcelableExtra("key_group");
                // A change broadcast with no group triggers a full reload and a reset to index 0.
                if(group == null){
                    ((GoodsGroupManagement) presenter).loadGroups(true);
                    selectTab(0);
                } else {
                    ((GoodsGroupManagement) presenter).updateGroup(group);
                    if(pagerAdapter != null) {
                        // A changed group refreshes the pager only when it is the group currently
                        // shown.
                        if(((GoodsGroupManagement) presenter).getGroupId(currentTabIndex) == group.getId()) {
                            pagerAdapter.refreshAll();
                        }
                    }
                }
            }
        }
    };

    @NonNull
    public GoodsGroupManagement createGoodsMgrPresenter() {
        return new GoodsGroupPresenter();
    }

    @OnClick(R.id.tv_filter)
    void clickGroupFilter() {
        // While the groups are loading or not yet loaded, a toast asks the user to wait, and a
        // load starts only in the not-loaded case, so a running load is not started twice.
        if (((GoodsGroupManagement) presenter).isLoading() || ((GoodsGroupManagement) presenter).isNotLoaded()) {
            Application.showToast("正在获取数据,请稍候...");
            if (((GoodsGroupManagement) presenter).isNotLoaded()) {
                ((GoodsGroupManagement) presenter).loadGroups(false);
            }
        } else {
            // The single-choice dialog lists the group names with currentTabIndex preselected;
            // picking an entry dismisses it and calls selectTab with that index.
            new CustomDialog.CustomDialogBuilder(this)
                    .setSingleChoiceItems(((GoodsGroupManagement) presenter).getGroupNames(), currentTabIndex, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            selectTab(which);
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Needs pagerAdapter, so it may only run after init has created it.
     */
    private void selectTab(final int index) {
        this.currentTabIndex = index;
        mTvFilter.setText(((GoodsGroupManagement) presenter).getGroupName(index));
        pagerAdapter.setSelectedId(((GoodsGroupManagement) presenter).getGroupId(index));
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        ActivityNavigator.openGoodsPublish(this, REQUEST_CODE_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful publish every page is refreshed and RESULT_OK is passed on to this
        // screen's caller.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD) {
            //发布成功
            pagerAdapter.refreshAll();
            setResult(RESULT_OK);
        }
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

}
