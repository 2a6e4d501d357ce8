/*
 * Manages the user's wholesale products as a paged, cached list with actions to add, edit, delete
 * and start or stop supply. BaseListClientActivity loads pages through requestList and caches them
 * under a per-user key, and parseResponse reads cached JSON back with Gson into
 * ProductListResponse. The WholesaleMgrListAdapter reports row actions to this activity through
 * OnWholesaleOperateListener. Delete and supply changes are confirmed in a dialog and then sent to
 * the WholesaleProductPresenter, whose results come back through the WholesaleProductCallbackView
 * methods. A delete updates the adapter locally, while start and stop reload the list. Add and
 * edit open other screens, and an OK result from either one refreshes the list.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import reactive.ApiCall;

import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.WholesaleMgrListAdapter;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.response.GetBaseListResultClientResponse;
import com.m1248.android.mall.api.result.GetBaseListPageResultV2;
import com.m1248.android.mall.base.BaseListClientActivity;
import com.m1248.android.mall.wholesale.WholesaleProductCallbackView;
import com.m1248.android.mall.wholesale.WholesaleProductPresenter;
import com.m1248.android.mall.wholesale.WholesaleProductView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.mall.widget.LCEView;
import com.m1248.android.model.wholesale.WholesaleProduct;
import com.midatia.common.base.BaseListAdapter;

public class WholesaleMgrListActivity extends BaseListClientActivity<GetBaseListPageResultV2<WholesaleProduct>, GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>, WholesaleProductCallbackView, WholesaleProductView>
        implements WholesaleMgrListAdapter.OnWholesaleOperateListener,
            WholesaleProductCallbackView{
    private static final int REQUEST_ADD = 1;
    private static final int REQUEST_EDIT = 2;
    @BindView(R.id.lce_view)
    LCEView mLceView;

    @Override
    @NonNull
    public WholesaleProductView createPresenter() {
        return newWholesaleMgrPresenter();
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new WholesaleMgrListAdapter(this);
    }

    @Override
    public String getCacheKey() {
        //CACHE KEY
        return "_wl_p_mgr_l_" + Application.getCurrentUserId() + "_";
    }

    @Override
    public GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>> parseResponse(String cache) {
        Gson gson = new Gson();
        // The concrete subclass carries the full generic type, so Gson builds WholesaleProduct
        // rows rather than untyped maps.
        return gson.fromJson(cache, ProductListResponse.class);
    }

    @Override
    public void onProductDeleted(WholesaleProduct product) {
        // The row is removed locally without a reload, and the empty state is shown once no rows
        // remain.
        getAdapter().removeItem(product);
        getAdapter().notifyDataSetChanged();
        if (getAdapter().getDataSize() <= 0) {
            showEmpty(getEmptyMessage());
        }
        Application.showToast("删除成功");
    }

    @Override
    public void onProductStarted(WholesaleProduct product) {
        // The list reloads so that rows reflect the status change. The flag is true only when the
        // adapter holds no rows.
        refresh(getAdapter().getDataSize() <= 0);
    }

    @Override
    public void onProductStopped(WholesaleProduct product) {
        refresh(getAdapter().getDataSize() <= 0);
    }

    @NonNull
    public WholesaleProductView newWholesaleMgrPresenter(){
        return new WholesaleProductPresenter();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setActionBarTitle("批货管理");
        setActionBarRight("新增");
        mLceView.setEmptyIcon(R.mipmap.ic_empty_wholesale);
    }

    @Override
    public String getEmptyMessage() {
        return "您还没有添加任何批货商品哟~";
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back_with_right_text;
    }

    @Override
    public void showEmpty(String emptyMsg) {
        super.showEmpty(emptyMsg);
        // The base empty handling runs first, then the LCE view shows the icon and a hint pointing
        // to the top-right add action.
        mLceView.showEmptyDetail(contentView, emptyMsg, "点击右上角，快去添加商品吧！");
    }

    @Override
    protected void onActionRightClick(View actionView) {
        super.onActionRightClick(actionView);
        // The OK result from the goods selection screen arrives in onActivityResult under
        // REQUEST_ADD.
        ActivityNavigator.openSelectGoodsList2(this, REQUEST_ADD);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_ADD and REQUEST_EDIT trigger a reload here.
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            // The first argument is true only when the list is currently empty.
            tryToRefresh(getAdapter().getDataSize() <= 0, true);
        }
    }

    @Override
    public ApiCall<GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>> requestList(ApiService apiService, int pageNum, int pageSize) {
        return apiService.getWholesaleMgrProductList(pageNum, pageSize, Application.getAccessToken(), Application.getCurrentUserId());
    }

    @Override
    public void onEdit(WholesaleProduct product) {
        // When the publish screen returns OK, onActivityResult reloads the list under
        // REQUEST_EDIT.
        ActivityNavigator.openWholesalePublish(this, product, REQUEST_EDIT);
    }

    @Override
    public void onDelete(final WholesaleProduct product) {
        //确认对话框
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText("您确定要删除该批货吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //删除操作
                        ((WholesaleProductView) presenter).deleteProduct(product);
                    }
                }).show();
    }

    @Override
    public void onOffer(final WholesaleProduct product) {
        //确认对话框
        new CustomDialog.CustomDialogBuilder(this)
                .setMessageText(product.getStatus() == 30 ? "您确定要立即供给批货？" : "您确定要不再供给批货吗？")
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The status is read again on confirmation, so the action matches the
                        // prompt shown only if the status has not changed since.
                        if (product.getStatus() == 30) {
                            //立即供给
                            ((WholesaleProductView) presenter).startProduct(product);
                        } else {
                            //不再供应
                            ((WholesaleProductView) presenter).stopProduct(product);
                        }
                    }
                }).show();
    }

    /**
     * This empty subclass fixes the generic parameters into a concrete class for Gson to use in
     * parseResponse.
     */
    static class ProductListResponse extends GetBaseListResultClientResponse<GetBaseListPageResultV2<WholesaleProduct>>{

    }
}
