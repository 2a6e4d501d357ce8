/*
 * Screen for picking several goods from a paged list and applying one batch action to them: put on
 * sale, take off sale, delete or move to another group. mType and goodsId come from the launching
 * intent. mType picks the title, the visible action buttons and the list endpoint in requestPage,
 * and goodsId narrows that call when it is not negative. Selection state lives in
 * GoodsBatchMgrListAdapter, and each change to it is followed by notifyDataSetChanged and
 * updateSelectAllState so the select-all toggle stays in step. Confirmed actions go to
 * SelfOfferPresenter, and its show* callbacks clear the selection, refresh, set RESULT_OK and send
 * a local broadcast.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import reactive.ApiCall;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.GoodsBatchMgrListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.goods.SelfOfferPresenter;
import com.m1248.android.mall.goods.SelfOfferPresenterImpl;
import com.m1248.android.mall.goods.SelfOfferView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.Goods;

/**
 * Serves as its own SelfOfferView for presenter results and as the adapter's GoodsClickListener
 * for row taps.
 */
public class GoodsBatchMgrListActivity extends BaseListClientActivity<GetBaseListPageResultV2<Goods>, GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>, SelfOfferView, SelfOfferPresenter> implements GoodsBatchMgrListAdapter.GoodsClickListener, SelfOfferView {
    /**
     * Intent extra keys read in init; callers use them to pass the goods id, the list type (1, 2
     * or 3) and the subtitle text.
     */
    public static final String KEY_GID = "key_gid";
    public static final String KEY_TYPE="key_type";
    public static final String KEY_GNAME="key_gname";
    /**
     * Request code for the group-change screen; onActivityResult acts only on this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_CODE=1;

    /**
     * Holds -1 when the intent lacks KEY_GID. requestPage then calls the unfiltered endpoints,
     * because only values >= 0 are passed on.
     */
    private long goodsId;
    private TextView subTitleView;
    /**
     * Only 1, 2 and 3 select a mode. Any other value, including the -1 default, sets no title,
     * leaves the buttons as laid out and lists by keyword.
     */
    private int mType;
    private String goodsName;

    @BindView(R.id.tv_soldout)
    TextView btnSoldout;
    @BindView(R.id.tv_onsell)
    TextView btnOnSell;
    @BindView(R.id.tv_delete)
    TextView btnDelete;
    @BindView(R.id.tv_change_group)
    TextView btnChangeGroup;
    @BindView(R.id.split_2)
    View split2;
    @BindView(R.id.tv_select_all)
    TextView selectAll;
    @NonNull
    @Override
    public SelfOfferPresenter createPresenter() {
        return createSelfOfferPresenter();
    }

    @NonNull
    public SelfOfferPresenter createSelfOfferPresenter() {
        return new SelfOfferPresenterImpl();
    }

    @Override
    protected void initActionBar(Toolbar toolbar) {
        super.initActionBar(toolbar);
        subTitleView= (TextView) toolbar.findViewById(R.id.tv_sub_title);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Extras are read before super.init, so mType and goodsId are already set for any loading
        // the base setup starts.
        goodsId=getIntent().getLongExtra(KEY_GID,-1);
        mType=getIntent().getIntExtra(KEY_TYPE,-1);
        goodsName=getIntent().getStringExtra(KEY_GNAME);
        ((LCEView)mLceView).setEmptyIcon(R.mipmap.ic_empty_goods);
        super.init(savedInstanceState);
        // subTitleView is assigned only in initActionBar, so this line relies on super.init having
        // triggered that call.
        subTitleView.setText(goodsName);
        applyTypeState();
    }

    /**
     * Delete, change-group and select-all stay visible in every mode. Type 1 offers take-off-sale,
     * type 3 offers put-on-sale, and type 2 hides both along with split_2.
     */
    private void applyTypeState(){
        switch (mType){
            case 1:
                setActionBarTitle("批量管理(出售中)");
                btnOnSell.setVisibility(View.GONE);
                btnSoldout.setVisibility(View.VISIBLE);
                break;
            case 2:
                setActionBarTitle("批量管理(售罄的)");
                btnOnSell.setVisibility(View.GONE);
                btnSoldout.setVisibility(View.GONE);
                split2.setVisibility(View.GONE);
                break;
            case 3:
                setActionBarTitle("批量管理(仓库中)");
                btnOnSell.setVisibility(View.VISIBLE);
                btnSoldout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActionRightClick(View view) {
        super.onActionRightClick(view);

    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<Goods>>> requestPage(ApiService apiService, int page, int size) {
        // Types 1 and 3 use the same status endpoints with 10 and 20 as the third argument, while
        // type 2 uses the stock endpoints with 0. Each has a GID variant chosen when goodsId >= 0.
        switch (mType){
            case 1:
                if (goodsId>=0)
                    return apiService.getGoodsMgrListWithStatusGID(page, size,10,null,goodsId,Application.getAccessToken(),Application.getCurrentUserId());
                return apiService.getGoodsMgrListWithStatus(page, size,10,null,Application.getAccessToken(),Application.getCurrentUserId());
            case 2:
                if (goodsId>=0)
                    return apiService.getGoodsMgrListWithStockGID(page, size,0,null,goodsId,Application.getAccessToken(),Application.getCurrentUserId());
                return apiService.getGoodsMgrListWithStock(page,size,0,null,Application.getAccessToken(),Application.getCurrentUserId());
            case 3:
                if (goodsId>=0)
                    return apiService.getGoodsMgrListWithStatusGID(page, size,20,null,goodsId,Application.getAccessToken(),Application.getCurrentUserId());
                return apiService.getGoodsMgrListWithStatus(page, size,20,null,Application.getAccessToken(),Application.getCurrentUserId());
            default:
                return apiService.getGoodsMgrListWithKeyword(page,size,null,Application.getAccessToken(),Application.getCurrentUserId());
        }
    }

    @Override
    protected com.midatia.common.base.BaseListAdapter createAdapter() {
        return new GoodsBatchMgrListAdapter(this);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
    }

    @Override
    public void onGoodsClick(int position, Goods goods) {
        ((GoodsBatchMgrListAdapter)getAdapter()).toggleSelection(position);
        getAdapter().notifyDataSetChanged();
        updateSelectAllState();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @OnClick(R.id.tv_select_all)
    void clickSelectAll(){
        // The toggle's current state decides the action: when it is selected, a tap clears
        // everything, otherwise it selects all rows.
        if (selectAll.isSelected()){
            ((GoodsBatchMgrListAdapter)getAdapter()).clearSelection();
        }else{
            ((GoodsBatchMgrListAdapter)getAdapter()).selectAll();
        }
        getAdapter().notifyDataSetChanged();
        updateSelectAllState();
    }

    /**
     * Called after each batch result and group change, so the next action starts with nothing
     * selected.
     */
    private void resetSelection(){
        selectAll.setSelected(false);
        ((GoodsBatchMgrListAdapter) getAdapter()).clearSelection();
        getAdapter().notifyDataSetChanged();
        updateSelectAllState();
    }

    @OnClick(R.id.tv_change_group)
    void clickChangeToGroups(){
        if (((GoodsBatchMgrListAdapter)getAdapter()).getSelectedCount()<=0){
            Application.showToast("请选择您要修改的商品");
            return;
        }
        ActivityNavigator.openGoodsGroupListForChange(this,((GoodsBatchMgrListAdapter)getAdapter()).getSelectedIds(),goodsId,REQUEST_CODE);
    }

    @OnClick(R.id.tv_onsell)
    void clickPutAway(){
        if (((GoodsBatchMgrListAdapter)getAdapter()).getSelectedCount()<=0){
            Application.showToast("请选择您要上架的商品");
            return;
        }
        if (!checkHasTaggedGoods())
            new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText("您确定要上架选中的商品吗？")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SelfOfferPresenter) GoodsBatchMgrListActivity.this.presenter)
                                    .putawaySelfOffer(((GoodsBatchMgrListAdapter)getAdapter()).getSelectedIds());
                        }
                    }).setNegativeButton(R.string.cancel,null).show();
    }

    @OnClick(R.id.tv_soldout)
    void clickSoldout(){
        if (((GoodsBatchMgrListAdapter)getAdapter()).getSelectedCount()<=0){
            Application.showToast("请选择您要下架的商品");
            return;
        }
        if (!checkHasTaggedGoods())
            new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText("您确定要下架选中的商品吗？")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SelfOfferPresenter) GoodsBatchMgrListActivity.this.presenter)
                                    .soldOut(((GoodsBatchMgrListAdapter)getAdapter()).getSelectedIds());
                        }
                    }).setNegativeButton(R.string.cancel,null).show();
    }

    @OnClick(R.id.tv_delete)
    void clickDelete(){
        if (((GoodsBatchMgrListAdapter)getAdapter()).getSelectedCount()<=0){
            Application.showToast("请选择您要删除的商品");
            return;
        }
        if (!checkHasTaggedGoods())
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("您确认要删除选中的商品吗？")
                .setNegativeButton(R.string.cancel,null)
                .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((SelfOfferPresenter) GoodsBatchMgrListActivity.this.presenter)
                                .deleteSelfOffer(((GoodsBatchMgrListAdapter)getAdapter()).getSelectedIds());
                    }
                }).show();
    }

    /**
     * Returns true, and shows an explanatory dialog with only an OK button, when the selection
     * contains wholesale goods. The batch actions then stop without contacting the presenter.
     */
    private boolean checkHasTaggedGoods(){
        if (((GoodsBatchMgrListAdapter) getAdapter()).hasWholesaleSelected()){
            new CustomDialog.CustomDialogBuilder(this)
                    .setContent(LayoutInflater.from(this).inflate(R.layout.dialog_batch_goods_has_tag,null))
                    .setNegativeButton(R.string.ok,null).show();
            return true;
        }
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_goods_list_batch;
    }

    @Override
    public String getEmptyText() {
        return "暂无商品~";
    }

    @Override
    protected boolean showDivider() {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==REQUEST_CODE){
            setResult(RESULT_OK);//通知调用方数据改变了
            resetSelection();
            tryToRefresh(true,true);
        }
    }

    @Override
    public void executeOnLoadFinish() {
        super.executeOnLoadFinish();
        updateSelectAllState();
    }

    /**
     * With 5 rows and 5 selected, 5 <= 5 marks select-all as on, while 4 selected turns it off. An
     * empty list also counts as all selected.
     */
    private void updateSelectAllState(){
        int count=getAdapter().getDataSize();
        int selCount=((GoodsBatchMgrListAdapter) getAdapter()).getSelectedCount();
        selectAll.setSelected(count<=selCount);
    }

    @Override
    public void showSoldOut(long[] selectedIds) {
        resetSelection();
        tryToRefresh(getAdapter().getDataSize()<=0,true);
        Application.showToast("批量下架成功");
        setResult(RESULT_OK);
        sendGoodsListBroadcast();
    }

    @Override
    public void showDeleted(long[] selectedIds) {
        resetSelection();
        ((GoodsBatchMgrListAdapter) getAdapter()).removeByIds(selectedIds);
        tryToRefresh(getAdapter().getDataSize()<=0,true);
        Application.showToast("批量删除成功");
        setResult(RESULT_OK);
        sendGoodsListBroadcast();
    }

    @Override
    public void showPutaway(long[] goods) {
        resetSelection();
        tryToRefresh(getAdapter().getDataSize()<=0,true);
        Application.showToast("批量上架成功");
        setResult(RESULT_OK);
        sendGoodsListBroadcast();
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this app process
     * for this action receive it.
     */
    private void sendGoodsListBroadcast(){
        Intent intent=new Intent("com.m1248.android.mall.goods_list");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_batch_goods_mgr;
    }

}
