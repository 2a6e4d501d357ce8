/*
 * Runs the payment step for one or more orders. It reads a SettlementPayInfo from the intent,
 * shows its details, asks the presenter for a pay check, and shows only the pay buttons that check
 * allows. Each button hands the order numbers to the presenter; balance and credit first collect a
 * password through a keypad dialog. Alipay runs on a worker thread and reports through mHandler,
 * and WeChat reports through a broadcast. Each outcome handled in this class ends in
 * finishWithSuccess or failPay, which record the result in the shared settlementInfo and open the
 * result screen.
 */
package com.m1248.android.mall.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.R;
import com.m1248.android.mall.alipay.PayResult;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.mvp.settlement.SettlementPayPresenter;
import com.m1248.android.mall.mvp.settlement.SettlementPayPresenterImpl;
import com.m1248.android.mall.mvp.settlement.SettlementPayView;
import com.m1248.android.mall.util.MoneyFormatter;
import com.m1248.android.mall.model.PayCheckInfo;
import com.m1248.android.mall.model.PayCheckOrder;
import com.m1248.android.mall.model.SettlementPayInfo;
import com.m1248.android.mall.widget.PayKeyboardDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class SettlementPayActivity extends MBaseActivity implements SettlementPayView {
    /**
     * Request code passed when the result screen is opened after a failure; onActivityResult only
     * forwards to the base class.
     */
    private static final int REQUEST_CODE_PAY = 1;
    /**
     * Message codes distinguished in mHandler's switch.
     */
    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;
    /**
     * Extra key under which the settlement info arrives, and under which it is returned in the
     * result intent.
     */
    public static final String KEY_SETTLEMENT_INFO = "key_spi";
    @BindView(R.id.ly_single_order)
    View singleOrder;
    @BindView(R.id.tv_seller_name)
    TextView mTvSellerName;
    @BindView(R.id.tv_product_title)
    TextView mTvProductTitle;
    @BindView(R.id.tv_trade_date_time)
    TextView mTvTradeDateTime;
    @BindView(R.id.tv_trade_no)
    TextView mTvTradeNo;
    @BindView(R.id.tv_trade_price)
    TextView mTvTradePrice;
    @BindView(R.id.ly_multi_order)
    View multiOrder;
    @BindView(R.id.tv_multi_order)
    TextView mTvMultiOrder;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_pay_alipay)
    TextView payAlipay;
    @BindView(R.id.tv_pay_balance)
    TextView payBalance;
    @BindView(R.id.tv_pay_wechat)
    TextView payWechat;
    @BindView(R.id.tv_pay_less)
    TextView payLess;
    /**
     * Shared by all callbacks: it is filled from the intent, its total is replaced by the pay
     * check, and it is stamped with the outcome before being passed on.
     */
    private SettlementPayInfo settlementInfo;

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getActionBarTitle() {
        return R.string.settlement_pay;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_settlement_pay;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return createPayPresenter();
    }

    @NonNull
    public SettlementPayPresenter createPayPresenter() {
        return new SettlementPayPresenterImpl();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in init. Android throws if a receiver that was never
        // registered is unregistered, so this relies on init having run.
        unregisterReceiver(payResultReceiver);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The two WeChat result actions are handled by payResultReceiver, which maps them to
        // success or to failPay.
        IntentFilter filter = new IntentFilter("com.m1248.android.mall.pay_wechat_suc");
        filter.addAction("com.m1248.android.mall.pay_wechat_fail");
        registerReceiver(payResultReceiver, filter);

        // Precondition: the caller puts a SettlementPayInfo under KEY_SETTLEMENT_INFO, and every
        // later step reads this object.
        settlementInfo = getIntent().getParcelableExtra(KEY_SETTLEMENT_INFO);
        // Types 1 to 3 pick a specific title; any other type keeps the default from
        // getActionBarTitle.
        switch (settlementInfo.getType()){
            case 1:
                setActionBarTitle(R.string.settlement_pay_common);
                break;
            case 2:
                setActionBarTitle(R.string.settlement_pay_repayment);
                break;
            case 3:
                setActionBarTitle(R.string.settlement_pay_deposit);
                break;
        }
        mTvSellerName.setText(settlementInfo.getSeller());
        mTvProductTitle.setText(settlementInfo.getTitle());
        mTvTradeDateTime.setText(settlementInfo.getDateTime());
        mTvTradeNo.setText(settlementInfo.getTradeNo());
        // Both prices start from the intent's total and are overwritten once
        // showSupportedPayMethods sees an order list.
        mTvTradePrice.setText(MoneyFormatter.formatPlainPrice(settlementInfo.getTotalPrice()));
        mTvTotalPrice.setText(MoneyFormatter.formatPlainPrice(settlementInfo.getTotalPrice()));
        refresh(true);
    }

    @Override
    protected void requestData(int page, boolean pullToRefresh, boolean showIndicator) {
        // Calls the base class first, then asks the presenter to check the pay order numbers.
        super.requestData(page, pullToRefresh, showIndicator);
        ((SettlementPayPresenter) presenter).requestPayCheck(settlementInfo.getPayOrderNumbers());
    }

    @OnClick(R.id.tv_pay_wechat)
    void clickWechat() {
        ((SettlementPayPresenter) presenter).requestWechatPay(settlementInfo.getPayOrderNumbers());
    }

    @OnClick(R.id.tv_pay_alipay)
    void clickAlipay() {
        ((SettlementPayPresenter) presenter).requestAlipay(settlementInfo.getPayOrderNumbers());
    }

    /**
     * Balance payment needs a password: the keypad dialog collects it, and the presenter is asked
     * to pay only once entry completes.
     */
    @OnClick(R.id.tv_pay_balance)
    void clickBalance() {
        PayKeyboardDialog dialog = new PayKeyboardDialog(this);
        dialog.setPasswordListener(new PayKeyboardDialog.PasswordListener() {
            @Override
            public void onPasswordComplete(String password) {
                ((SettlementPayPresenter) presenter).payByBalance(settlementInfo.getPayOrderNumbers(), password);
            }
        });
        dialog.show();
    }

    /**
     * Same flow as balance, but the password is passed to payByCredit.
     */
    @OnClick(R.id.tv_pay_less)
    void clickPayLess() {
        PayKeyboardDialog dialog = new PayKeyboardDialog(this);
        dialog.setPasswordListener(new PayKeyboardDialog.PasswordListener() {
            @Override
            public void onPasswordComplete(String password) {
                ((SettlementPayPresenter) presenter).payByCredit(settlementInfo.getPayOrderNumbers(), password);
            }
        });
        dialog.show();
    }

    @Override
    public void showSupportedPayMethods(PayCheckInfo payCheckInfo) {
        // Method codes arrive comma-separated; for example, "20,10" shows the Alipay and balance
        // buttons. All four buttons are hidden first, so any code not listed stays hidden.
        String[] payMethods = payCheckInfo.getSupportPayMethod().split(",");
        payAlipay.setVisibility(View.GONE);
        payBalance.setVisibility(View.GONE);
        payWechat.setVisibility(View.GONE);
        payLess.setVisibility(View.GONE);
        for (String payMethod : payMethods) {
            if ("20".equals(payMethod)) {
                payAlipay.setVisibility(View.VISIBLE);
            } else if ("10".equals(payMethod)) {
                payBalance.setText(getString(R.string.pay_by_balance_format,
                        MoneyFormatter.formatPlainPrice(payCheckInfo.getBalance())));
                payBalance.setVisibility(View.VISIBLE);
                // The balance button is enabled only if the balance covers the summed pay fees.
                // For example, a balance of 5000 against fees of 3000 and 2500 gives 5500 and
                // disables it. With no order list the total is 0 and the button stays enabled.
                long totalPayFee = 0;
                if (payCheckInfo.getOrderList() != null) {
                    for (PayCheckOrder order : payCheckInfo.getOrderList()) {
                        totalPayFee += order.getPayFee();
                    }
                }
                payBalance.setEnabled(payCheckInfo.getBalance() >= totalPayFee);
            } else if ("30".equals(payMethod)) {
                payWechat.setVisibility(View.VISIBLE);
            } else if ("40".equals(payMethod)) {
                payLess.setText(getString(R.string.pay_by_less_format,
                        MoneyFormatter.formatPlainPrice(payCheckInfo.getCredit())));
                payLess.setVisibility(View.VISIBLE);
            }
        }
        // Without an order list the intent's figures remain. Otherwise the summed pay fee replaces
        // settlementInfo's total, so the result screen sees the checked amount.
        if (payCheckInfo.getOrderList() != null) {
            long totalPayFee = 0;
            for (PayCheckOrder order : payCheckInfo.getOrderList()) {
                totalPayFee += order.getPayFee();
            }
            settlementInfo.setTotalPrice(totalPayFee);
            // One order shows its own seller, title, time and number, with its total fee as the
            // trade price and its pay fee as the amount due. Several orders collapse to a count
            // and their summed fee.
            if (payCheckInfo.getOrderList().size() <= 1) {
                singleOrder.setVisibility(View.VISIBLE);
                multiOrder.setVisibility(View.GONE);
                PayCheckOrder order = payCheckInfo.getOrderList().get(0);
                mTvSellerName.setText(order.getTargetUserName());
                mTvProductTitle.setText(order.getTitle());
                mTvTradeDateTime.setText(order.getCreateTime());
                mTvTradeNo.setText(order.getOrderNumber());
                mTvTradePrice.setText(MoneyFormatter.formatPlainPrice(order.getTotalFee()));
                mTvTotalPrice.setText(MoneyFormatter.formatPlainPrice(order.getPayFee()));
            } else {
                singleOrder.setVisibility(View.GONE);
                multiOrder.setVisibility(View.VISIBLE);
                mTvMultiOrder.setText(getString(R.string.multi_order_format,
                        payCheckInfo.getOrderList().size()));
                mTvTotalPrice.setText(MoneyFormatter.formatPlainPrice(totalPayFee));
            }
        }
    }

    @Override
    public void onPaymentComplete() {
        finishWithSuccess();
    }

    /**
     * The PayTask call runs on a new thread, and its result string is posted to mHandler as
     * MSG_PAY_RESULT.
     */
    @Override
    public void startAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(SettlementPayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void startWechatPay(final String order) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            JSONObject json = new JSONObject(order);
            PayReq request = new PayReq();
            request.appId = json.getString("appid");
            request.partnerId = json.getString("partnerid");
            request.prepayId = json.getString("prepayid");
            request.nonceStr = json.getString("noncestr");
            request.timeStamp = json.getString("timestamp");
            request.packageValue = json.getString("package");
            request.sign = json.getString("sign");
            request.extData = "app data";
            api.sendReq(request);
            showWaitDialog("正在请求微信支付...", true);
        } catch (Exception e) {
            e.printStackTrace();
            failPay(30, "无法使用微信支付，请稍后再试");
        }
    }

    @Override
    public void onPaymentConfirmed() {
        finishWithSuccess();
    }

    /**
     * Each failure callback passes its own type code to failPay: credit 40, failure 30, pending 20
     * and cancel 10.
     */
    @Override
    public void onCreditPayError(String error) {
        failPay(40, error);
    }

    @Override
    public void onPayFailure(String error) {
        failPay(30, error);
    }

    @Override
    public void onPayPending(String message) {
        failPay(20, message);
    }

    @Override
    public void onPayCancelled(String message) {
        failPay(10, message);
    }

    /**
     * Created as a field of the activity, so its messages are handled on the thread that built the
     * activity; this is how the Alipay thread hands back to the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAY_RESULT:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finishWithSuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        failPay(20, "支付结果确认中！");
                    } else {
                        failPay(20, "出了点问题，支付失败！");
                    }
                    break;
                case MSG_CHECK_RESULT:
                    failPay(20, "检查结果为：" + msg.obj);
                    break;
            }
        }
    };

    /**
     * Shared end of the failure paths handled here: it records the type and message in
     * settlementInfo and opens the result screen with a request code, while this activity stays
     * open.
     */
    private void failPay(int payType, String error) {
        hideWaitDialog();
        settlementInfo.setPayResult(false);
        settlementInfo.setPayType(payType);
        settlementInfo.setPayError(error);
        ActivityNavigator.openSettlementPayResult(this, settlementInfo, REQUEST_CODE_PAY);
    }

    /**
     * Shared end of the success paths: it records success, opens the result screen, returns
     * settlementInfo to the caller with RESULT_OK, and then closes this screen.
     */
    private void finishWithSuccess() {
        hideWaitDialog();
        settlementInfo.setPayResult(true);
        if (!settlementInfo.isForBuy()) {
            ActivityNavigator.openSettlementPayResult(this, settlementInfo);
        } else {
            ActivityNavigator.openSettlementPayResult(this, settlementInfo);
        }
        Intent data = new Intent();
        data.putExtra(KEY_SETTLEMENT_INFO, settlementInfo);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The error text is read from the key_wechat_pay_error extra; any other action is ignored.
     */
    private BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.mall.pay_wechat_suc".equals(intent.getAction())) {
                finishWithSuccess();
            } else if ("com.m1248.android.mall.pay_wechat_fail".equals(intent.getAction())) {
                failPay(30, intent.getStringExtra("key_wechat_pay_error"));
            }
        }
    };
}
