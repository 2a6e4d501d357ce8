/*
 * Screen where the user reads an agreement page in a web view, ticks the agreement box and pays
 * for a service by balance with a password, by WeChat Pay or by Alipay. A caller starts it through
 * startForResult with a price and two order numbers; init reads them back, registers a broadcast
 * receiver for WeChat results and loads the agreement page. Payment requests go through the
 * PayPresenter, which answers through the PayView callbacks. Alipay results come back from a
 * worker thread through mHandler, and WeChat results arrive through the broadcast receiver. Every
 * success path ends in showPaySuccess, which sets RESULT_OK, posts a PaySuccessEvent and offers an
 * invoice before finishing; failures hide the wait dialog and show a toast.
 */
package com.m1248.android.mall.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.alipay.PayResult;
import com.m1248.android.mall.activity.view.SelectPayMethodDialog;
import com.m1248.android.mall.base.MBaseActivity;
import com.m1248.android.mall.event.PaySuccessEvent;
import com.m1248.android.mall.presenter.pay.PayPresenter;
import com.m1248.android.mall.presenter.pay.PayPresenterImpl;
import com.m1248.android.mall.presenter.pay.PayView;
import com.m1248.android.mall.javascript.AppJsBridge;
import com.m1248.android.mall.widget.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.midatia.common.kit.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayShopTemplateServiceActivity extends MBaseActivity implements PayView {

    /**
     * Extra keys shared by both startForResult overloads, which write them, and by init, which
     * reads them back.
     */
    private static final String ORDER_NO_KEY = "key_order_no";
    private static final String PAY_ORDER_NO_KEY = "key_pay_order_no";
    private static final String PRICE_KEY = "key_price";
    /**
     * Message codes for mHandler; MSG_ALIPAY_RESULT carries the raw Alipay result string in obj.
     */
    private static final int MSG_ALIPAY_RESULT = 1;
    private static final int MSG_CHECK_RESULT = 2;
    /**
     * payOrderNo is what each payment call uses, while orderNo is only passed on to the invoice
     * screen; price is handed to the pay method dialog.
     */
    private String payOrderNo;
    private int price;
    private String orderNo;
    @BindView(R.id.cb_link)
    CheckBox mCbLink;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_error)
    TextView mTvError;

    /**
     * lastProgress holds the bar's value just before each progress change so the next animation
     * starts from it; progressAnimating stays true from the start of the finishing fade until its
     * onAnimationEnd.
     */
    private int lastProgress;
    private boolean progressAnimating;
    /**
     * Receives the outcome of a WeChat payment as a broadcast; it is registered in init and
     * unregistered in onDestroy, so the two calls must stay paired.
     */
    private BroadcastReceiver wechatPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.mall.pay_wechat_suc".equals(intent.getAction())) {
                showPaySuccess();
            } else if ("com.m1248.android.mall.pay_wechat_fail".equals(intent.getAction())) {
                showPayError(30, intent.getStringExtra("key_wechat_pay_error"));
            }
        }
    };
    /**
     * Created on the main thread, so handleMessage runs there even when the message is sent from
     * the Alipay worker thread in startAliPay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 8000 代表支付结果确认中
                        showPayError(20, "支付结果确认中！");
                    } else {
                        // 该笔订单支付失败
                        showPayError(20, "出了点问题，支付失败！");
                    }
                    break;
                }
                case MSG_CHECK_RESULT: {
                    showPayError(20, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The pay calls cast the presenter field to PayPresenter, and that cast holds because this
        // always returns a PayPresenterImpl.
        return newPresenter();
    }

    /**
     * The price travels as an int extra, and init reads it with a default of 0 when it is absent.
     */
    public static void startForResult(Activity activity, int price, String orderNo, String payOrderNo, int requestCode) {
        Intent starter = new Intent(activity, PayShopTemplateServiceActivity.class);
        starter.putExtra(ORDER_NO_KEY, orderNo);
        starter.putExtra(PAY_ORDER_NO_KEY, payOrderNo);
        starter.putExtra(PRICE_KEY, price);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * Starting through the fragment delivers the result to that fragment's onActivityResult rather
     * than to the host activity's.
     */
    public static void startForResult(Fragment fragment, int price, String orderNo, String payOrderNo, int requestCode) {
        Intent starter = new Intent(fragment.getContext(), PayShopTemplateServiceActivity.class);
        starter.putExtra(ORDER_NO_KEY, orderNo);
        starter.putExtra(PAY_ORDER_NO_KEY, payOrderNo);
        starter.putExtra(PRICE_KEY, price);
        fragment.startActivityForResult(starter, requestCode);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the web view's history. Only when there is no page to return to does it
        // ask for confirmation, and only the OK button finishes, leaving the default cancelled
        // result unless a payment already set RESULT_OK.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            new CustomDialog.CustomDialogBuilder(this).setMessageText("确定要放弃购买星辰店铺产品服务吗？").setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
        }
    }

    @Override
    protected int getActionBarCustomView() {
        return R.layout.toolbar_simple_back;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pay_shop_template_service;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wechatPayReceiver);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setActionBarTitle("购买服务");
        // These two action strings must match the ones checked in wechatPayReceiver, or a result
        // will reach the receiver and be ignored.
        IntentFilter filter = new IntentFilter("com.m1248.android.mall.pay_wechat_suc");
        filter.addAction("com.m1248.android.mall.pay_wechat_fail");
        registerReceiver(wechatPayReceiver, filter);
        payOrderNo = getIntent().getStringExtra(PAY_ORDER_NO_KEY);
        price = getIntent().getIntExtra(PRICE_KEY, 0);
        orderNo = getIntent().getStringExtra(ORDER_NO_KEY);

        SpannableStringBuilder builder = new SpannableStringBuilder("阅读并同意《星辰店铺产品服务协议》");
        // Colors from index 5 to the end, which skips the five leading characters so that only the
        // bracketed agreement title turns orange.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_orange)), 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCbLink.setText(builder);
        mWebView.getSettings().setJavaScriptEnabled(true);
        String userAgent = mWebView.getSettings().getUserAgentString();
        // Appends a marker to the default user agent, so each page request from this web view
        // carries it.
        mWebView.getSettings().setUserAgentString(userAgent + "; appwebcontainer");
        if (Build.VERSION.SDK_INT >= 21) {
            // 0: always allow mixed content
            mWebView.getSettings().setMixedContentMode(0);
        }
        AppJsBridge jsBridge = new AppJsBridge();
        // Exposes the bridge object to page scripts under the given global name; this works only
        // because JavaScript was enabled above.
        mWebView.addJavascriptInterface(jsBridge, "mobile1248");
        // webViewClient is a field set at declaration, so it already exists when init runs.
        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new ProgressWebChromeClient());
        mWebView.loadUrl("https://assets.shop.example/wap/shop_service_protocol.html");
    }

    @OnClick(R.id.btn_buy)
    void clickBuy() {
        // Payment cannot start until the agreement box is ticked.
        if (!mCbLink.isChecked()) {
            Application.showToast("请先阅读并同意《星辰店铺产品服务协议》~");
            return;
        }
        // The dialog reports the chosen method as an int, and onPayMethodSelected maps that int to
        // a payment path.
        new SelectPayMethodDialog(this, price, payMethod -> onPayMethodSelected(payMethod)).show();
    }

    private void onPayMethodSelected(int payMethod) {
        // 0 pays from balance after a password prompt, 1 asks the presenter for WeChat Pay and 2
        // asks it for Alipay; any other value does nothing.
        switch (payMethod) {
            case 0:
                showPayPasswordDialog();
                break;
            case 1:
                ((PayPresenter) this.presenter).payByWechat(payOrderNo);
                break;
            case 2:
                ((PayPresenter) this.presenter).payByAlipay(payOrderNo);
                break;
            default:
                break;
        }
    }

    private void showPayPasswordDialog() {
        EditText pwdEt;
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_pay_password, null);
        pwdEt = (EditText) view.findViewById(R.id.et_pwd);
        new CustomDialog.CustomDialogBuilder(this).setTitle("输入支付密码").setContent(view).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, (dialog, which) -> {
            String password = pwdEt.getText().toString().trim();
            // The password is trimmed first, so input made only of spaces counts as empty. In that
            // case the dialog is not dismissed, and the field gets focus and the keyboard again.
            if (TextUtils.isEmpty(password)) {
                Application.showToast("请输入支付密码~");
                pwdEt.requestFocus();
                KeyboardUtils.showSoftInput(pwdEt);
            } else {
                dialog.dismiss();
                ((PayPresenter) this.presenter).payByBalance(password, payOrderNo);
            }
        }).show();
    }

    @NonNull
    public PayPresenter newPresenter() {
        return new PayPresenterImpl();
    }

    @Override
    public void startWechatPay(final String payParams) {
        try {
            // Any missing key or malformed JSON throws, and the catch below turns that into an
            // error toast without sending the request.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            JSONObject json = new JSONObject(payParams);
            PayReq req = new PayReq();
            req.appId = json.getString("appid");
            req.partnerId = json.getString("partnerid");
            req.prepayId = json.getString("prepayid");
            req.nonceStr = json.getString("noncestr");
            req.timeStamp = json.getString("timestamp");
            req.packageValue = json.getString("package");
            req.sign = json.getString("sign");
            req.extData = "app data";
            api.sendReq(req);
            // The wait dialog stays until wechatPayReceiver gets a result broadcast, because both
            // showPaySuccess and showPayError hide it.
            showWaitDialog("正在请求微信支付...", true);
        } catch (Exception e) {
            e.printStackTrace();
            showPayError(30, "无法使用微信支付，请稍后再试");
        }
    }

    @Override
    public void onPayFailed(String msg) {
        showPayError(30, msg);
    }

    @Override
    public void startAliPay(final String aliPayUrl) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread; its result
        // string returns to the main thread through mHandler as MSG_ALIPAY_RESULT.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(PayShopTemplateServiceActivity.this);
                String result = payTask.pay(aliPayUrl, true);
                Message msg = new Message();
                msg.what = MSG_ALIPAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    public void onPayError(String msg) {
        showPayError(20, msg);
    }

    @Override
    public void onPaySuccess() {
        showPaySuccess();
    }

    private void showPaySuccess() {
        // RESULT_OK is set before either dialog button calls finish, so the caller sees success
        // whichever invoice answer is given.
        hideWaitDialog();
        setResult(RESULT_OK);
        // Subscribers on the default EventBus learn of the completed payment through this event.
        EventBus.getDefault().post(new PaySuccessEvent());
        Application.showToast("购买成功~");
        new CustomDialog.CustomDialogBuilder(this).setTitle("电子发票开具").setMessageText("是否需要开具电子发票？").setNegativeButton("不需要", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).setPositiveButton("需要", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The invoice screen gets orderNo, not the pay order number used for payment.
                CreateInvoiceActivity.start(PayShopTemplateServiceActivity.this, orderNo);
                finish();
            }
        }).show();
    }

    /**
     * Every failure route ends here; it closes the wait dialog and toasts the message.
     */
    private void showPayError(int errorType, String error) {
        hideWaitDialog();
        Application.showToast(error);
    }

    public class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar field can be null once the view bindings are cleared.
            if (progressbar == null) return;
            // Read before animating so that animateProgressTo starts from the bar's current value.
            lastProgress = progressbar.getProgress();
            // The fade starts once per load. A repeated 100 while the fade runs takes the else
            // branch and just animates toward 100.
            if (newProgress >= 100 && !progressAnimating) {
                progressAnimating = true;
                progressbar.setProgress(newProgress);
                // 进度条消失动画
                animateProgressComplete(progressbar.getProgress());
            } else {
                animateProgressTo(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (!TextUtils.isEmpty(title)) {
                // A non-empty page title replaces the action bar title set in init.
                setActionBarTitle(title);
            }
        }
    }

    /**
     * pageError is reset when a page starts, set by onReceivedError, and read when the page
     * finishes to decide whether the error text shows.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        public boolean pageError;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links that ActivityNavigator supports open an app screen instead, and returning true
            // stops the web view from loading them.
            if (ActivityNavigator.isSupportURI(url)) {
                ActivityNavigator.openUri(view.getContext(), url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageError = false;
            super.onPageStarted(view, url, favicon);
            if (progressbar == null) return;
            progressbar.setVisibility(View.VISIBLE);
            // Visibility and alpha are restored because the previous load's fade left the bar
            // hidden and transparent.
            progressbar.setAlpha(1f);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            pageError = true;
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mTvError == null) return;
            if (pageError) {
                mTvError.setVisibility(View.VISIBLE);
                // The message depends on connectivity: a connected device is told the page is
                // unavailable, and otherwise the no-network text is shown.
                if (KeyboardUtils.isNetworkConnected()) {
                    mTvError.setText("该页面暂时无法访问");
                } else {
                    mTvError.setText(R.string.tip_no_network);
                }
            } else {
                mTvError.setVisibility(View.GONE);
            }
            super.onPageFinished(view, url);
        }

        @Override
        @TargetApi(21)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Both intercept overloads hand every request to the default handling, so no response
            // is replaced.
            return super.shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    };


    private void animateProgressComplete(int lastValue) {
        // Fades the bar from opaque to transparent over 1500 ms while moving its value from
        // lastValue toward 100. With lastValue 80 the offset is 20, so at fraction 0.5 the bar
        // shows 90. When called from onProgressChanged, lastValue is already 100, so the bar stays
        // full while it fades.
        ObjectAnimator animator = ObjectAnimator.ofFloat(progressbar, "alpha", 1f, 0f);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = animation.getAnimatedFraction();
                int offset = 100 - lastValue;
                progressbar.setProgress((int) (lastValue + offset * progress));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the bar and clears progressAnimating so the next page load can run the
                // fade again.
                progressbar.setProgress(0);
                progressbar.setVisibility(View.GONE);
                progressAnimating = false;
            }
        });
        animator.start();
    }

    private void animateProgressTo(int progress) {
        // Animates the progress property from lastProgress to the new value over 300 ms, so a
        // change from 30 to 60 slides instead of jumping.
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(progressbar, "progress", lastProgress, progress);
        progressAnimator.setDuration(300);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

}
