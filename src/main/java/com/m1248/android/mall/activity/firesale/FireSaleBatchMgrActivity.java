/*
 * Batch-removal screen for fire sales. It hosts a FireSaleListFragment in batch mode and adds a
 * bottom bar with check-all and submit buttons. Submit asks for confirmation and then passes the
 * checked items to the presenter's removeFireSales. Through the FireSaleBatchView callback
 * refreshData, the list is reloaded. updateBottomBar recomputes the bar from the fragment's
 * current item count and selection.
 */
package com.m1248.android.mall.activity.firesale;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.presenter.firesale.FireSaleBatchPresenter;
import com.m1248.android.mall.presenter.firesale.FireSaleBatchPresenterImpl;
import com.m1248.android.mall.presenter.firesale.FireSaleBatchView;
import com.m1248.android.mall.fragment.firesale.FireSaleListFragment;
import com.m1248.android.mall.model.FireSale;
import com.m1248.android.mall.widget.CustomDialog;

import java.util.List;

public class FireSaleBatchMgrActivity extends MBaseActivity implements FireSaleBatchView {

    /**
     * Created in init; every click handler and updateBottomBar dereference it, so none may run
     * before init.
     */
    private FireSaleListFragment listFragment;
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createBatchPresenter();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FireSaleBatchMgrActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("批量管理");
        // true puts the fragment in batch mode, the mode used here for checking items.
        listFragment = FireSaleListFragment.newInstance(true);
        // commitAllowingStateLoss avoids the exception a plain commit throws when state has
        // already been saved, at the cost of the transaction being lost if the activity is then
        // recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, listFragment).commitAllowingStateLoss();
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @OnClick(R.id.tv_check_all)
    void clickCheckAll() {
        listFragment.checkAll();
    }

    @OnClick(R.id.btn_submit)
    void clickSubmit() {
        List<FireSale> data = listFragment.getCheckedItems();
        // A null or empty selection opens no dialog, so nothing is removed.
        if (data!=null&&data.size()>0) {
            new CustomDialog.CustomDialogBuilder(this)
                    .setMessageText("移除商品，商品将从所供应圈子强制下架并移出圈子，请确认此操作")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> onRemoveConfirmed(data, dialog, which))
                    .show();
        }

    }

    private void onRemoveConfirmed(List<FireSale> fireSales, DialogInterface dialog, int which) {
        // The dialog is closed before the request starts, so it does not stay up while the removal
        // runs.
        dialog.dismiss();
        ((FireSaleBatchPresenter) presenter).removeFireSales(fireSales);
    }

    @NonNull
    public FireSaleBatchPresenter createBatchPresenter() {
        return new FireSaleBatchPresenterImpl();
    }

    @BindView(R.id.tv_check_all)
    TextView mTvCheckAll;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.root)
    View mRoot;
    @BindView(R.id.ly_bottom)
    View lyBottom;

    public View getRootView() {
        return mRoot;
    }

    /**
     * Example: with 5 items and 5 checked, submit is enabled and check-all shows ticked; with 3
     * checked, submit is enabled but check-all shows unticked; with 0 checked, submit is disabled
     * and greyed.
     */
    public void updateBottomBar() {
        int size = listFragment.getDataSize();
        // The whole bottom bar is hidden when the list has no items.
        lyBottom.setVisibility(size<=0?View.GONE:View.VISIBLE);
        List<FireSale> items = listFragment.getCheckedItems();
        if (items!=null&&items.size()>0) {
            mBtnSubmit.setEnabled(true);
            mBtnSubmit.setBackgroundResource(R.drawable.btn_orange_round_big_selector);
            // Uses >= rather than ==, so check-all also shows ticked if the checked count ever
            // exceeds the current data size.
            if (items.size()>=size) {
                mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_on, 0, 0, 0);
            }else {
                mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_off, 0, 0, 0);
            }
        }else {
            mTvCheckAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_checkbox_off, 0, 0, 0);
            mBtnSubmit.setEnabled(false);
            mBtnSubmit.setBackgroundResource(R.drawable.gray_round_big_bg);
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_firesale_batch_mgr;
    }

    @Override
    public void refreshData() {
        // Called back through FireSaleBatchView, so the list is reloaded from the server.
        listFragment.refresh();
    }
}
