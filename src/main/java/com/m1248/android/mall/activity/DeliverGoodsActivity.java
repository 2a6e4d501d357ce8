/*
 * Screen for shipping one order. It reads an order number, a numeric tid and a supply flag from
 * the launching intent, asks the DeliverPresenter to load the shipping details, and renders them
 * through DeliverGoodsAdapter. The presenter calls back showGoodsDetail or showGrouponDetail,
 * which bind the result to the adapter and keep its express company list for the picker. On submit
 * the code first checks for a shipping address, then checks the adapter's express fields and hands
 * everything to the presenter, whose success callback returns RESULT_OK to the caller and closes
 * the screen. The address and express pickers report back through onActivityResult.
 */
package com.m1248.android.mall.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.adapter.DeliverGoodsAdapter;
import com.m1248.android.mall.api.result.GetPrepareDeliverGoodsResult;
import com.m1248.android.mall.api.result.GetPrepareDeliverGrouponResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.order.DeliverPresenter;
import com.m1248.android.mall.order.DeliverPresenterImpl;
import com.m1248.android.mall.order.DeliverView;
import com.m1248.android.mall.widget.CustomDialog;
import com.m1248.android.model.Express;

import java.util.ArrayList;

public class DeliverGoodsActivity extends MBaseActivity implements DeliverGoodsAdapter.ExpressSelectListener, DeliverView {
    /**
     * Intent extra keys. Each launcher sets either KEY_NO or KEY_TID, and init reads all three
     * with the defaults null, -1 and false.
     */
    private static final String KEY_NO = "key_no";
    private static final String KEY_TID = "key_tid";
    private static final String KEY_SUPPLY = "key_supply";
    /**
     * Request codes for the express picker and the address editor, told apart in onActivityResult.
     */
    private static final int REQUEST_CODE_EXPRESS = 1;
    private static final int REQUEST_CODE_ADDRESS = 2;
    @BindView(R.id.list_view)ListView mListView;

    /**
     * Whichever identifier the launcher did not supply keeps its default: -1 for tid, null for
     * orderNo.
     */
    private long tid;
    private String orderNo;
    private boolean supply;
    private DeliverGoodsAdapter adapter;
    /**
     * Express companies offered by the picker; replaced on every detail load.
     */
    private ArrayList<Express> expressList;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The presenter is always a DeliverPresenterImpl, which is why later code can cast
        // presenter to DeliverPresenter.
        return createDeliverGoodsPresenter();
    }

    /**
     * The int named resultCode is passed to startActivityForResult as the request code, and the
     * caller gets RESULT_OK back after a successful delivery.
     */
    public static void startByOrderNo(Activity activity, String no, int resultCode) {
        Intent intent = new Intent(activity, DeliverGoodsActivity.class);
        intent.putExtra(KEY_NO, no);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void startWithSupply(Activity activity, boolean supply, String no, int resultCode){
        Intent intent=new Intent(activity,DeliverGoodsActivity.class);
        intent.putExtra(KEY_NO,no);
        intent.putExtra(KEY_SUPPLY,supply);
        activity.startActivityForResult(intent,resultCode);
    }

    public static void startByTid(Activity activity, long tid, int resultCode) {
        Intent intent = new Intent(activity, DeliverGoodsActivity.class);
        intent.putExtra(KEY_TID, tid);
        activity.startActivityForResult(intent, resultCode);
    }

    /**
     * The fragment variants start the activity through the fragment, so the result arrives in that
     * fragment's onActivityResult.
     */
    public static void startFromFragmentByTid(Fragment fragment,long tid,int requestCode){
        Intent intent=new Intent(fragment.getContext(),DeliverGoodsActivity.class);
        intent.putExtra(KEY_TID,tid);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void startFromFragmentByOrderNo(Fragment fragment,String orderNo,int requestCode){
        Intent intent=new Intent(fragment.getContext(),DeliverGoodsActivity.class);
        intent.putExtra(KEY_NO,orderNo);
        fragment.startActivityForResult(intent,requestCode);
    }

    public static void startFromFragmentWithSupply(Fragment fragment,boolean supply,String no,int requestCode){
        Intent intent=new Intent(fragment.getContext(),DeliverGoodsActivity.class);
        intent.putExtra(KEY_NO,no);
        intent.putExtra(KEY_SUPPLY,supply);
        fragment.startActivityForResult(intent,requestCode);
    }

    @NonNull
    public DeliverPresenter createDeliverGoodsPresenter() {
        return new DeliverPresenterImpl();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("发货");
        tid = getIntent().getLongExtra(KEY_TID, -1);
        orderNo = getIntent().getStringExtra(KEY_NO);
        supply=getIntent().getBooleanExtra(KEY_SUPPLY,false);
        mListView.setDividerHeight(0);
        adapter = new DeliverGoodsAdapter(this);
        mListView.setAdapter(adapter);
        // Triggers the first load, which reaches requestData below.
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean clean, boolean showProgress) {
        // Both identifiers and the supply flag are always passed; the presenter gets whichever one
        // was set, plus the default for the other.
        super.requestData(page, clean, showProgress);
        ((DeliverPresenter) presenter).loadGoodsDetail(orderNo, tid, supply);
    }

    @Override
    public void onExpressSelect() {
        // An empty list is created when no details have loaded yet, so the picker always receives
        // a non-null list.
        if (expressList == null) {
            expressList = new ArrayList<>();
        }
        ActivityNavigator.openSelectExpress(this, expressList, REQUEST_CODE_EXPRESS);
    }

    @Override
    public void showGoodsDetail(GetPrepareDeliverGoodsResult result) {
        expressList = result.getExpressList();
        adapter.bindGoodsResult(result);
    }

    @Override
    public void onDeliverSuccess() {
        Application.showToast("发货成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showGrouponDetail(GetPrepareDeliverGrouponResult result) {
        expressList = result.getExpressList();
        adapter.bindGrouponResult(result);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_EXPRESS && resultCode == RESULT_OK) {
            // The picker returns the chosen company under "key_id" and "key_name", and the id
            // falls back to 0 if it is absent. notifyDataSetChanged redraws the row so it shows
            // the selection.
            long expressId = data.getLongExtra("key_id", 0);
            String expressName = data.getStringExtra("key_name");
            adapter.setExpressId(expressId);
            adapter.setExpressName(expressName);
            adapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            // Returning from the address editor with RESULT_OK reloads the details, so the
            // presenter sees the new address before lacksShippingAddress is checked again.
            refresh(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter's release runs after super.onDestroy when the screen is torn down.
        adapter.release();
    }

    @OnClick({R.id.tv_submit})
    void clickSubmit() {
        // Delivery is blocked until a shipping address exists. The dialog's positive button opens
        // the address editor with REQUEST_CODE_ADDRESS; cancel only closes the dialog.
        if (((DeliverPresenter) presenter).lacksShippingAddress()) {
            new CustomDialog.CustomDialogBuilder(DeliverGoodsActivity.this)
                    .setMessageText("您需要完善“发货地址”信息才能发货")
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton("立即完善", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ActivityNavigator.openSetDeliverAddress(DeliverGoodsActivity.this, REQUEST_CODE_ADDRESS);
                        }
                    })
                    .show();
            return;
        }
        int deliverType = adapter.getDeliverType();
        // Values sent for delivery types other than normal: no express name, no number, and an id
        // of -1.
        String expressName = null;
        long expressId = -1;
        String expressNumber = null;
        // Only DELIVER_NORMAL needs express data. For example, a normal delivery with a company
        // chosen but an empty tracking number stops at the second toast, and nothing is sent.
        if (deliverType == DeliverGoodsAdapter.DELIVER_NORMAL) {
            expressName = adapter.getExpressName();
            expressId = adapter.getExpressId();
            if (TextUtils.isEmpty(expressName)) {
                Application.showToast("请选择快递公司");
                return;
            }
            expressNumber = adapter.getExpressNumber();
            if (TextUtils.isEmpty(expressNumber)) {
                Application.showToast("请输入快递单号");
                return;
            }
        }
        ((DeliverPresenter) presenter).deliverGoods(tid, deliverType, null, adapter.getShippingAddressId(),
                expressId, expressName, expressNumber, adapter.getOrder(),supply);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_deliver_goods;
    }
}
