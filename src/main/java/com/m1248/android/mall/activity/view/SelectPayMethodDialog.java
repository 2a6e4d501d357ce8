/*
 * Shows a bottom-anchored dialog offering three payment choices and reports the choice to an
 * OnPayMethodListener as an int code. On construction it inflates the layout and immediately
 * starts an asynchronous request for the current user's finance info. When that request returns,
 * the youfu option shows the formatted balance and is enabled only if the balance covers the
 * price. A cancelled flag, reset on show and set on cancel or dismiss, makes the callback skip
 * view updates once the dialog is closed. Each option button closes the dialog before notifying
 * the listener.
 */
package com.m1248.android.mall.activity.view;

import com.m1248.android.mall.base.AppConstants;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.api.ApiService;
import com.m1248.android.mall.api.BaseCallbackClient;
import com.m1248.android.mall.api.HttpUtils;
import com.m1248.android.mall.api.ResultClient;
import com.m1248.android.mall.api.response.GetFinanceInfoResultResponse;
import com.m1248.android.mall.util.MoneyFormatter;

public class SelectPayMethodDialog extends Dialog {
    @BindView(R.id.tv_youfu)
    TextView mTvYouFu;
    /**
     * False while the dialog is showing; true after cancel or dismiss, so a late network callback
     * leaves the views alone.
     */
    private boolean cancelled;
    /**
     * Compared directly with the returned balance, so both must be in the same unit.
     */
    private final int price;
    private final OnPayMethodListener listener;

    public SelectPayMethodDialog(@NonNull Context context, int price, @NonNull OnPayMethodListener listener){
        // Delegates with supplierId -1.
        this(context, -1, price, listener);
    }

    public SelectPayMethodDialog(@NonNull Context context, long supplierId, int price, @NonNull OnPayMethodListener listener) {
        super(context, R.style.Widget_Dialog_Bottom);
        // init starts the balance request before price and listener are assigned; price is read
        // only later, inside the response callback.
        init(context, supplierId);
        this.price = price;
        this.listener = listener;
    }

    private void init(Context context, long supplierId) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_pay_method, null);
        ButterKnife.bind(this, view);
        setContentView(view);

        loadBalance();

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                cancelled = false;
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelled = true;
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cancelled = true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = display.getWidth();
        getWindow().setAttributes(p);
    }

    @OnClick(R.id.tv_cancel)
    void clickCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_youfu)
    void clickYouFu(){
        // Code 0 stands for this option, while the wechat and alipay buttons below send 1 and 2.
        // The dialog is dismissed first, then the listener is told.
        dismiss();
        if (listener != null){
            listener.clickPayMethod(0);
        }
    }

    @OnClick(R.id.tv_wechat)
    void clickWechat(){
        dismiss();
        if (listener != null){
            listener.clickPayMethod(1);
        }
    }

    @OnClick(R.id.tv_alipay)
    void clickAlipay(){
        dismiss();
        if (listener != null){
            listener.clickPayMethod(2);
        }
    }


    /**
     * Requests finance info with the stored access token and user id. A successful result is cast
     * to GetFinanceInfoResultResponse, so this call must return that type.
     */
    private void loadBalance() {
        ApiService apiService = HttpUtils.createApi(AppConstants.getApiBaseUrl(), ApiService.class);
        apiService.getFinanceInfo(Application.getAccessToken(), Application.getCurrentUserId()).enqueue(new BaseCallbackClient() {
            @Override
            public void onSuccess(ResultClient response) {
                GetFinanceInfoResultResponse result = (GetFinanceInfoResultResponse) response;
                showBalance(result);
            }

            @Override
            public void onError(int code, String message) {
                // An error leaves the option's layout text and enabled state unchanged.
                if (cancelled) {
                    return;
                }
            }

            public void showBalance(GetFinanceInfoResultResponse response) {
                if (cancelled) {
                    return;
                }
                // With no data, the option keeps its layout text and state. Otherwise, with a
                // balance of 500 against a price of 800, the label shows 500 and the option is
                // disabled; it is enabled once balance >= price.
                if (response.getData() != null){
                    mTvYouFu.setText("优付钱包(" + MoneyFormatter.formatPlainPrice(response.getData().getBalance()) + ")");
                    mTvYouFu.setEnabled(response.getData().getBalance() >= price);
                }
            }
        });
    }

    /**
     * Receives 0, 1 or 2 for the youfu, wechat and alipay options respectively.
     */
    public interface OnPayMethodListener {
        void clickPayMethod(int payMethod);
    }
}
