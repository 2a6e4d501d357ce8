/*
 * Lets a seller review one refund request and either agree to it with a payment password or reject
 * it with a reason. init gives RefundPresenter the refund number from the intent, wires both
 * HandleRefundItemView panels to this activity and hides them. requestData then asks the presenter
 * to load the refund, and the presenter answers through showRefundDetail, showRefundActions,
 * showRefundType or showRefundCompleted. The panels report the user's choice through the Delegate
 * methods, which open dialogs or the order detail screen and hand the input to the presenter. The
 * agree and reject success callbacks reload the data.
 */
package com.m1248.android.mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.view.HandleRefundItemView;
import com.m1248.android.mall.api.result.GetSellerRefundInfoResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.order.RefundPresenter;
import com.m1248.android.mall.order.RefundPresenterImpl;
import com.m1248.android.mall.order.RefundView;
import com.m1248.android.mall.widget.CustomDialog;
import com.midatia.common.kit.util.KeyboardUtils;

public class HandleRefundActivity extends MBaseActivity implements HandleRefundItemView.Delegate, RefundView {
    @BindView(R.id.top)
    HandleRefundItemView top;
    @BindView(R.id.bottom)
    HandleRefundItemView bottom;
    private static final int REQUEST_CODE_REFUND = 1;
    public static final String KEY_ID = "key_id";


    @NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.MvpPresenter createPresenter() {
        return createRefundPresenter();
    }

    @NonNull
    public RefundPresenter createRefundPresenter() {
        return new RefundPresenterImpl();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_handle_refund;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("退款");
        ((RefundPresenter)presenter).setRefundNumber(getIntent().getStringExtra(KEY_ID));
        top.setDelegate(this);
        bottom.setDelegate(this);
        // Both panels start hidden, before any refund data is loaded.
        top.setVisibility(View.GONE);
        bottom.setVisibility(View.GONE);
        refresh(true);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void requestData(int mode, boolean showDialog, boolean last) {
        super.requestData(mode, showDialog, last);
        ((RefundPresenter)presenter).loadRefundInfo();
    }

    @Override
    public void showRefundDetail(GetSellerRefundInfoResult result) {
        // The top panel gets the detail form (flag true) and the bottom panel gets the actions
        // (flag false), both from the same result.
        top.showRefund(true,result);
    }

    @Override
    public void showRefundActions(GetSellerRefundInfoResult result) {
        bottom.showRefund(false,result);
    }

    @Override
    public void showRefundType(String serviceType) {
        // The service type from the load replaces the initial 退款 title.
        setActionBarTitle(serviceType);
    }

    @Override
    public void onAgreeSuccess() {
        showLoading();
        // The reload runs after a 2000 ms delay, with the loading indicator shown during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refresh(true);
            }
        },2000);
    }

    @Override
    public void showRefundCompleted() {
        // The refund is no longer in progress, so the screen shows a toast and closes.
        Application.showToast("该商品不在退款中");
        finish();
    }

    @Override
    public void onRejectSuccess() {
        // The result is set to OK so the caller learns the refund changed, and then the data
        // reloads.
        setResult(RESULT_OK);
        refresh(true);
    }

    @Override
    public void onHandleRefund() {
        // Opens the order detail for the presenter's serial number; an OK result from it reloads
        // via onActivityResult.
        ActivityNavigator.openOrderDetail(this,((RefundPresenter)presenter).getSerialNumber(),REQUEST_CODE_REFUND);
    }

    @Override
    public void onAgreeRefund() {
        View root=LayoutInflater.from(this).inflate(R.layout.dialog_view_edittext,null);
        final EditText editText=(EditText)root.findViewById(R.id.et_text);
        // The password variation masks the typed payment password.
        editText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("请输入支付密码")
                .setContent(root)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String password=editText.getText().toString().trim();
                        // An empty password returns before dismiss, so this click does not close
                        // the dialog here.
                        if(TextUtils.isEmpty(password)){
                            Application.showToast("请输入支付密码");
                            return;
                        }
                        // The keyboard is hidden while the field still exists, before the dialog
                        // is dismissed.
                        KeyboardUtils.hideSoftInput(editText);
                        dialog.dismiss();
                        ((RefundPresenter)presenter).agreeRefund(password);
                    }
                })
                .setNegativeButton(R.string.cancel,null)
                .setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        // Focus and the keyboard open as soon as the dialog shows.
                        editText.requestFocus();
                        KeyboardUtils.showSoftInput(editText);
                    }
                })
                .show();
    }

    @Override
    public void onRejectRefund() {
        View root=LayoutInflater.from(this).inflate(R.layout.dialog_view_edittext,null);
        final EditText editText=(EditText)root.findViewById(R.id.et_text);
        editText.setHint("请输入拒绝理由");
        new CustomDialog.CustomDialogBuilder(this)
                .setTitle("维权处理")
                .setContent(root)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String reason=editText.getText().toString().trim();
                        // An empty reason refocuses the field and reopens the keyboard instead of
                        // submitting.
                        if(TextUtils.isEmpty(reason)){
                            editText.requestFocus();
                            Application.showToast("请输入拒绝理由~");
                            KeyboardUtils.showSoftInput(editText);
                            return;
                        }
                        dialog.dismiss();
                        ((RefundPresenter)presenter).rejectRefund(reason);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the order detail request counts; super is not called here.
        if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE_REFUND){
            setResult(RESULT_OK);
            refresh(true);
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }
}
