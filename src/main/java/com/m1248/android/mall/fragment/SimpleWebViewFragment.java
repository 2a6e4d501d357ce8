/*
 * Hosts a web page inside a fragment and links it to native features: login cookies, custom-scheme
 * links that open native screens, WeChat and Alipay payment, sharing, and image upload from camera
 * or gallery. initViews reads the title and URL arguments, sets up the web view, clears all
 * cookies, writes token and uid cookies for the two mall domains and loads the URL with
 * isFromApp=1 added. The web view client checks every navigation; an appPay link stores
 * mPendingUrl and starts payment through the presenter, and onPaySuccess loads that URL when
 * WeChat reports success by broadcast or Alipay through mHandler. The chrome client animates the
 * progress bar and keeps the page's file chooser callback, which the chooser dialog, permission,
 * activity-result and rotation paths finish through deliverImageFile or cancelFileChooser.
 */
package com.m1248.android.mall.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.joker.api.Permissions4M;
import com.joker.api.wrapper.Wrapper;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.Application;
import com.m1248.android.mall.R;
import com.m1248.android.mall.activity.ActivityNavigator;
import com.m1248.android.mall.activity.ProxySettingGoodsDetailActivity;
import com.m1248.android.mall.activity.view.ChooseImageFromDialog;
import com.m1248.android.mall.base.BaseFragment;
import com.m1248.android.mall.base.Constants;
import com.m1248.android.mall.javascript.AppJsBridge;
import com.m1248.android.mall.mvp.web.PaymentPresenter;
import com.m1248.android.mall.mvp.web.PaymentPresenterImpl;
import com.m1248.android.mall.mvp.web.PaymentView;
import com.m1248.android.mall.alipay.PayResult;
import com.m1248.android.mall.util.ImageUtils;
import com.m1248.android.mall.widget.ShareHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.midatia.common.kit.util.KeyboardUtils;
import com.midatia.common.kit.util.LogUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class SimpleWebViewFragment extends BaseFragment implements PaymentView {

    private static final String TAG = "SimpleWebViewFragment";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_URL = "key_url";
    private static final String KEY_HIDE_MORE = "key_hide_more";
    /**
     * Request code handed to Permissions4M for the camera permission, separate from the activity
     * request codes used by onActivityResult.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 1;
    private static final int REQUEST_CODE_CAMERA = 3;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    /**
     * Title from the arguments; while it is non-empty, onReceivedTitle leaves the header alone, so
     * an explicit title wins over the page's own title.
     */
    private String mTitle;
    private String mUrl;
    private boolean mHideMore;
    private View mMoreView;
    /**
     * Upload callback for the older openFileChooser overloads, which take one Uri; it is cleared
     * to null once a result or a cancel has been passed to it.
     */
    private ValueCallback<Uri> mUploadCallback;
    /**
     * Upload callback from onShowFileChooser, which takes a Uri array; deliverImageFile and
     * onActivityResult prefer it over mUploadCallback when both are set.
     */
    private ValueCallback<Uri[]> mUploadCallbackArray;
    private static final int REQUEST_CODE_PICK_IMAGE = 2;
    /**
     * Target file for the camera capture, created in pickFromCamera and later read by
     * onActivityResult and ImageRotateTask to find the photo.
     */
    private File mPhotoFile;
    /**
     * Page to open after a successful payment; set only by an appPay link and loaded by
     * onPaySuccess.
     */
    private String mPendingUrl;
    /**
     * Bar value read just before each progress update, so animateProgressTo starts from where the
     * bar is instead of jumping.
     */
    private int mLastProgress;
    /**
     * Set when the 100% fade-out starts and reset when it ends, so that repeated 100 reports
     * during one load start only one finish animation.
     */
    private boolean mProgressFinished;
    /**
     * Receives the WeChat payment result broadcasts; it is registered in onCreate and unregistered
     * in onDestroy, so it only works while the fragment exists.
     */
    private BroadcastReceiver mPayReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.m1248.android.mall.pay_wechat_suc".equals(intent.getAction())) {
                onPaySuccess();
            } else if ("com.m1248.android.mall.pay_wechat_fail".equals(intent.getAction())) {
                showToastAndHideWait(30, intent.getStringExtra("key_wechat_pay_error"));
            }
        }
    };

    private static final int MSG_PAY_RESULT = 1;
    private static final int MSG_ALIPAY_RESULT = 1;
    private static final int MSG_PAY_CHECK = 2;

    /**
     * A Handler made without a Looper binds to the looper of the thread that builds the fragment;
     * payWithAlipay sends its result here from a worker thread so the result is handled on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ALIPAY_RESULT: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.parse();
                    String resultStatus = payResult.getResultStatus();
                    // Only "9000" counts as success and loads the pending page; "8000" shows a
                    // pending-confirmation toast and any other status, including null, shows a
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        onPaySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        showToastAndHideWait(20, "支付结果确认中！");
                    } else {
                        showToastAndHideWait(20, "出了点问题，支付失败！");
                    }
                    break;
                }
                case MSG_PAY_CHECK: {
                    showToastAndHideWait(20, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    public SimpleWebViewFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_simple_webview;
    }

    /**
     * Delegates to newPresenter, so the presenter is always a PaymentPresenterImpl;
     * shouldOverrideUrlLoading relies on this when it casts presenter to PaymentPresenter.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Builds a WeChat pay request from the server's JSON order string; if any of the seven keys is
     * missing, getString throws and the catch shows a toast. On success the wait dialog stays open
     * until mPayReceiver gets a result broadcast.
     */
    @Override
    public void payWithWechat(String info) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
            JSONObject jsonObject = new JSONObject(info);
            PayReq req = new PayReq();
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");
            req.extData = "app data";
            api.sendReq(req);
            showWaitDialog("正在请求微信支付...", true);
        } catch (Exception e) {
            e.printStackTrace();
            showToastAndHideWait(30, "无法使用微信支付，请稍后再试");
        }
    }

    @Override
    public void showPayError(String message) {
        showToastAndHideWait(30, message);
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands the raw
     * result string to mHandler as MSG_ALIPAY_RESULT.
     */
    @Override
    public void payWithAlipay(final String orderInfo) {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                String result = alipay.pay(payInfo, true);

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
    public void showPayMessage(String msg) {
        showToastAndHideWait(20, msg);
    }

    /**
     * Does nothing beyond hiding the dialog if the web view was already destroyed or no appPay
     * link set a pending URL.
     */
    private void onPaySuccess() {
        hideWaitDialog();
        if (mWebView != null && !TextUtils.isEmpty(mPendingUrl)) {
            mWebView.loadUrl(mPendingUrl);
        }
    }

    private void showToastAndHideWait(int what, String errMsg) {
        hideWaitDialog();
        Application.showToast(errMsg);
    }

    /**
     * Only the title and URL are stored; KEY_HIDE_MORE is not set, so initViews reads it as false
     * for fragments created here.
     */
    public static SimpleWebViewFragment newInstance(String title, String url) {
        SimpleWebViewFragment fragment = new SimpleWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setActionBarTitle(String title) {
        if (mTvTitle != null && !TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    /**
     * Shows the in-page back arrow only while the web view has history to go back to; it is called
     * on page start, page finish and title change.
     */
    private void updateBackButton() {
        mIvBack.setVisibility(mWebView.canGoBack() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        onBackPressed();
    }

    /**
     * Fades the bar out over 1.5 s and moves its value the rest of the way to 100 at the same
     * time. For example, with lastProgress 60 and an animated fraction of 0.5, the bar shows 60 +
     * 0.5 × 40 = 80.
     */
    private void animateProgressFinish(final int lastProgress) {
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(progressbar, "alpha", 1, 0);
        alphaObjectAnimator.setDuration(1500);
        alphaObjectAnimator.setInterpolator(new DecelerateInterpolator());
        alphaObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //我们动画的增变程度
                float value = animation.getAnimatedFraction();
                //由于我们的进度条要根据动画的进度变化，所以我们要获取下动画的进度值
                //由于动画进度值为0~1，所以我们要用lastProgress+动画进度值*（100-lastProgress）来显示进度变化
                progressbar.setProgress((int) (lastProgress + value * (100 - lastProgress)));
            }
        });
        alphaObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resets the bar to 0 and hidden and clears mProgressFinished, so the next page
                // load can show the bar and finish it again.
                progressbar.setProgress(0);
                progressbar.setVisibility(View.GONE);
                mProgressFinished = false;
            }
        });
        alphaObjectAnimator.start();
    }

    /**
     * Animates the bar's progress property from mLastProgress to the new value over 300 ms; for
     * example, a bar at 40 getting 70 glides from 40 to 70.
     */
    private void animateProgressTo(int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressbar, "progress", mLastProgress, progress);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Needs arguments to be set, because getArguments is used without a null check. An empty URL
     * shows a toast and returns before any web view setup, so nothing is loaded.
     */
    @Override
    protected void initViews(View root) {
        Bundle arguments = getArguments();
        mHideMore = arguments.getBoolean(KEY_HIDE_MORE, false);
        String title = arguments.getString(KEY_TITLE);
        mTitle = title;
        if (!TextUtils.isEmpty(title)) {
            setActionBarTitle(title);
        }

        String url = arguments.getString(KEY_URL);
        if (TextUtils.isEmpty(url)) {
            Application.showToast("参数不合法");
            return;
        } else {
            mUrl = url;
            hideMoreIfNeeded();
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        String userAgentString = mWebView.getSettings().getUserAgentString();
        // Adds a marker to the user agent so pages can tell they are running inside this app.
        settings.setUserAgentString(userAgentString + "; appwebcontainer");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(0);//设置可以启用不安全的欺骗内容
        }
        // Exposes two bridges to page script, under the names mobile1248 and androidBridge.
        mWebView.addJavascriptInterface(new AppJsBridge(), "mobile1248");
        mWebView.addJavascriptInterface(new WebAppJsBridge(), "androidBridge");
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(new FileChooserChromeClient());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getActivity());
        } else {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        // All existing cookies are removed before syncCookies runs, so after opening, the mall
        // domains hold only the freshly written token and uid cookies.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        syncCookies(url);
        String finalUrl = appendFromAppParam(url);
        LogUtils.log("load url>" + finalUrl);
        mWebView.loadUrl(finalUrl);
    }

    /**
     * Reads share data from the page's JSON. pageTitle is used when title is empty, and nothing is
     * shown unless both a title and a link exist. The outcome is reported back through
     * window.yzlAppContainer.invokeWhenAppShared(true or false), and a JSON parse error also
     * reports false.
     */
    private void handleShare(String shareInfo) {
        if (TextUtils.isEmpty(shareInfo)) {
            return;
        }
        try {
            LogUtils.d(TAG, "handle share:" + shareInfo);
            JSONObject jsonObject = new JSONObject(shareInfo);
            String title = jsonObject.optString("title");
            final String desc = jsonObject.optString("desc");
            final String link = jsonObject.optString("link");
            String imgUrl = jsonObject.optString("imgUrl");

            final String shareTitle = TextUtils.isEmpty(title) ? jsonObject.optString("pageTitle") : title;

            if (TextUtils.isEmpty(shareTitle) || TextUtils.isEmpty(link)) {
                return;
            }

            ShareHelper dialog = new ShareHelper(getActivity(), shareTitle, link, desc, imgUrl, new ShareHelper.EmptyShareCallback() {
                @Override
                public void onShareSuccess() {
                    mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(true)");
                }

                @Override
                public void onShareError() {
                    mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(false)");
                }

                @Override
                public void onFriendShare() {
                    super.onFriendShare();
                    // Title, link and description are joined with no separator and copied to the
                    // clipboard for the friend-share option.
                    StringBuffer stringBuffer = new StringBuffer(shareTitle);
                    stringBuffer.append(link);
                    if (!TextUtils.isEmpty(desc)) {
                        stringBuffer.append(desc);
                    }
                    KeyboardUtils.copyToClipboard(getActivity(), stringBuffer.toString());
                }
            });
            dialog.showShareDialog(6);
        } catch (Exception e) {
            mWebView.loadUrl("javascript:window.yzlAppContainer.invokeWhenAppShared(false)");
        }
    }

    /**
     * Writes token and uid cookies only for hosts in the two mall domains, and only when no
     * existing cookie entry is exactly token=<current token>. For example, the cookie string
     * "token=abc" with access token "abc" splits to ["token","abc"] and skips the write.
     */
    private void syncCookies(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieSyncManager.createInstance(getActivity());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        }
        try {
            String host = Uri.parse(url).getHost();
            if (isHostInDomain(host, "mallsite.example") || isHostInDomain(host, "mallmirror.example")) {
                boolean needSync = true;
                String cookiesString = cookieManager.getCookie(host);
                String token = Application.getAccessToken();
                if (!TextUtils.isEmpty(cookiesString)) {
                    String[] cookies = cookiesString.split(";");
                    if (cookies != null && cookies.length > 0) {
                        for (String cookie : cookies) {
                            String[] arr = cookie.split("=");
                            if (arr.length > 1 && "token".equals(arr[0]) && !TextUtils.isEmpty(token) && token.equals(arr[1])) {
                                needSync = false;
                            }
                        }
                    }
                }
                if (needSync) {
                    cookieManager.setCookie(host, "token=" + Application.getAccessToken());
                    cookieManager.setCookie(host, "uid=" + Application.getCurrentUserId());
                    cookieManager.acceptCookie();
                    // Cookie persistence uses CookieSyncManager.sync below Lollipop and
                    // CookieManager.flush from Lollipop on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        CookieSyncManager.getInstance().sync();
                    } else {
                        CookieManager.getInstance().flush();
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the domain itself or any subdomain. With domain x.y, host "a.x.y" and "X.Y" match
     * after lowercasing, but "ax.y" does not, because the suffix check needs the leading dot; a
     * null host returns false.
     */
    private static boolean isHostInDomain(String host, String domain) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.US);
        return h.equals(domain) || h.endsWith("." + domain);
    }

    /**
     * Adds isFromApp=1 with & when a query already exists, and with ? otherwise; "/p?id=3" becomes
     * "/p?id=3&isFromApp=1". A null URL throws inside the try, is logged and comes back null.
     */
    private String appendFromAppParam(String url) {
        try {
            if (url.contains("?")) {
                url += "&isFromApp=1";
            } else {
                url += "?isFromApp=1";
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return url;
    }

    /**
     * Methods the page calls through androidBridge; each hands its work to mWebView.post, so the
     * web view is used from its own thread rather than from the bridge's calling thread.
     */
    public class WebAppJsBridge {

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void getSource(String html) {
        }

        @JavascriptInterface
        @SuppressWarnings("unused")
        public void showShare(final String shareInfo) {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    handleShare(shareInfo);
                }
            });
        }

        /**
         * Lets the page ask for a script to be injected into its own document as an inline script
         * element.
         */
        @JavascriptInterface
        public void exec(final String script) {
            LogUtils.d(TAG, "exec:" + script);
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    injectInlineScript(mWebView, script);
                }
            });

        }
    }

    /**
     * mPageError tracks whether the current load reported an error; onPageStarted clears it and
     * onPageFinished reads it.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        public boolean mPageError;

        // Cookies are synced before each navigation, so a redirect into a mall domain still
        // carries the current token. mobileYzl links are handled natively; supported app URIs open
        // native screens; everything else loads in the web view.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            syncCookies(url);
            LogUtils.log("to :" + url);
            Uri uri = Uri.parse(url);
            if (uri.getScheme().equalsIgnoreCase("mobileYzl")) {
                String host = uri.getHost();
                String path = uri.getPath();
                // manageHome opens the goods manager but, unlike the other hosts, does not return
                // here, so the URL still goes on to the generic checks below.
                if ("manageHome".equals(host)) {
                    ActivityNavigator.openGoodsMgr((Context) getActivity());
                }
                // Every product link is consumed with true, even when the path is unknown or the
                // id is missing, so these links never load as pages.
                if ("product".equals(host)) {
                    int productId;
                    LogUtils.log("host:" + host);
                    if ("/update".equals(path)) {
                        productId = getIntParam(uri, "productId");
                        if (productId > 0) {
                            ActivityNavigator.openGoodsPublish(getActivity(), productId, -1);
                        }
                    } else if ("/agent/new".equals(path)) {
                        productId = getIntParam(uri, "productId");
                        if (productId > 0) {
                            ProxySettingGoodsDetailActivity.startForResultFromFragment(SimpleWebViewFragment.this, productId, -1);
                        }
                    }else if ("/list".equals(path)) {
                        int ptype = getIntParam(uri, "ptype");
                        ActivityNavigator.openGoodsMgr((Context) getActivity());
                    }else if("/agent/info".equals(path)) {
                        productId = getIntParam(uri, "productId");
                        if (productId > 0) {
                            ProxySettingGoodsDetailActivity.startForResultFromFragment(SimpleWebViewFragment.this, productId, -1);
                        }
                    }
                    return true;
                }
                // Needs type, a JSON string array in payOrderNumberList (for example ["A1","A2"])
                // and a return url. If any is missing, or the type is neither wechat nor alipay,
                // nothing starts, but the link is still consumed.
                if (host.equals("appPay")) {
                    String type = uri.getQueryParameter("type");
                    String arr = uri.getQueryParameter("payOrderNumberList");
                    String pendingUrl = uri.getQueryParameter("url");
                    if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(arr) && !TextUtils.isEmpty(pendingUrl)) {
                        mPendingUrl = pendingUrl;
                        if ("wechat".equals(type)) {
                            String[] orderNumbers = new Gson().fromJson(arr, String[].class);
                            ((PaymentPresenter) presenter).payWechat(orderNumbers);
                        } else if ("alipay".equals(type)) {
                            String[] orderNumbers = new Gson().fromJson(arr, String[].class);
                            ((PaymentPresenter) presenter).payAlipay(orderNumbers);
                        }
                    }
                    return true;
                }
            }

            // Supported app URIs never load in the web view: disabled ones go to parseWebAppParams
            // and the rest open through ActivityNavigator.
            if (ActivityNavigator.isSupportURI(url)) {
                if (ActivityNavigator.checkDisabled(url)) {
                    parseWebAppParams(url);
                } else {
                    ActivityNavigator.openUri(view.getContext(), url);
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        // Returns 0 when the parameter is missing or not an integer, and callers treat values of 0
        // or less as absent; " 42 " gives 42 because of the trim.
        private int getIntParam(Uri uri, String key) {
            String param = uri.getQueryParameter(key);
            if (!TextUtils.isEmpty(param)) {
                try {
                    return Integer.parseInt(param.trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            return 0;
        }

        // Injects the helper script as the load begins and restores full opacity, because the
        // finish animation left the bar at alpha 0 and hidden.
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            injectAssetScript(webView, "localAppFunction.js");
            mPageError = false;
            super.onPageStarted(webView, s, bitmap);
            if (null == progressbar) {
                return;
            }
            progressbar.setVisibility(View.VISIBLE);
            progressbar.setAlpha(1f);
            updateBackButton();
        }


        // Only sets the flag; the error text is shown in onPageFinished, after loading has
        // stopped.
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            mPageError = true;
            super.onReceivedError(webView, i, s, s1);
        }

        // Any certificate error cancels the load, so such pages never display.
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            handler.cancel();
        }

        // The view-null guard returns before anything else, so no script injection or back-button
        // update runs once the views are gone. The helper script is injected again here, in
        // addition to onPageStarted.
        @Override
        public void onPageFinished(WebView webView, String s) {
            if (null == mTvError) {
                return;
            }
            if (mPageError) {
                mTvError.setVisibility(View.VISIBLE);
                // The message shown depends on network availability: with a network the page is
                // reported as unavailable, and without one the no-network string is used.
                if (KeyboardUtils.isNetworkAvailable()) {
                    mTvError.setText("该页面暂时无法访问");
                } else {
                    mTvError.setText(R.string.tip_no_network);
                }
            } else {
                mTvError.setVisibility(View.GONE);
            }
            injectAssetScript(webView, "localAppFunction.js");
            updateBackButton();
            super.onPageFinished(webView, s);
        }

        // The request-based variant forwards the request's URL to the string variant, so both
        // routes end in the default handling.
        @Override
        @TargetApi(21)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }
    };

    /**
     * Reads the whole asset into a buffer sized by available() and runs it with evaluateJavascript
     * on mWebView. On API levels below 19 the file is read but never run. Out-of-memory and I/O
     * errors are logged and swallowed.
     */
    private void injectAssetScript(WebView view, String fileName) {
        if (view == null) {
            return;
        }
        try {
            InputStream input = getActivity().getAssets().open(fileName);
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            String injectJs = new String(buffer);
            if (Build.VERSION.SDK_INT >= 19) {
                mWebView.evaluateJavascript(injectJs, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        handleScriptResult(value);
                    }

                    public void handleScriptResult(String value) {

                    }
                });
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The script is Base64-encoded so quotes and line breaks cannot break the javascript: URL. The
     * page decodes it with atob and appends it to head as a script element marked local=1.
     */
    private void injectInlineScript(WebView view, String script) {
        if (view == null) {
            return;
        }
        try {
            view.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    "script.setAttribute('local',1);" +
                    "script.innerHTML = window.atob('" + Base64.encodeToString(script.getBytes(), Base64.NO_WRAP) + "');" +
                    "parent.appendChild(script)" +
                    "})()");
        } catch (OutOfMemoryError o) {
            o.printStackTrace();
            System.gc();
        }
    }

    /**
     * Reads url, title, content and icon from a disabled app URI and returns early when any of the
     * first three is empty; parse errors are only logged.
     */
    private void parseWebAppParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Uri uri = Uri.parse(url);
            String urlParam = uri.getQueryParameter("url");
            String titleParam = uri.getQueryParameter("title");
            String contentParam = uri.getQueryParameter("content");
            String iconParam = uri.getQueryParameter("icon");
            if (TextUtils.isEmpty(urlParam) || TextUtils.isEmpty(titleParam) || TextUtils.isEmpty(contentParam)) {
                return;
            }
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Hides the extra view when the argument flag is set or the URL starts with the community-mall
     * prefix; if mMoreView is null, nothing happens.
     */
    private void hideMoreIfNeeded() {
        if (mMoreView != null && (mHideMore || (mUrl != null && mUrl.startsWith("http://wap.mallsite.example/wap/community/mall")))) {
            mMoreView.setVisibility(View.GONE);
        }
    }

    /**
     * Goes back in the page history first and only falls through to the fragment's default back
     * handling when there is none.
     */
    @Override
    public boolean onBackPressed() {
        if (null != mWebView && mWebView.canGoBack()) {
            mWebView.goBack();//返回上个页面
            return true;
        }

        return super.onBackPressed();
    }

    /**
     * Calls the page's getCurrentPageShareInfo through window.yzlAppContainer.
     */
    private void requestShareInfo() {
        mWebView.loadUrl("javascript:window.yzlAppContainer.getCurrentPageShareInfo()");
    }

    /**
     * Registers for both WeChat result actions here, so payments started from the page can report
     * back while the fragment is alive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate");
        IntentFilter filter = new IntentFilter("com.m1248.android.mall.pay_wechat_suc");
        filter.addAction("com.m1248.android.mall.pay_wechat_fail");
        getActivity().registerReceiver(mPayReceiver, filter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtils.d(TAG, "onViewCreate");
    }

    @Override
    public void onResume() {
        LogUtils.d(TAG, "onresume");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pauses, stops and destroys the web view, then sets mWebView to null so later null checks,
     * such as in onPaySuccess and onBackPressed, skip it. The payment receiver is unregistered
     * here to match onCreate.
     */
    @Override
    public void onDestroy() {
        if (mWebView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mWebView.onPause();
            }
            mWebView.stopLoading();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            mWebView = null;
            System.gc();
        }
        getActivity().unregisterReceiver(mPayReceiver);
        super.onDestroy();
    }

    /**
     * Runs off the main thread: it decodes the photo scaled toward 250×250, rotates it by the
     * given degrees and overwrites mPhotoFile at quality 100. It then delivers the file, or
     * cancels the chooser if the file is gone, with a wait dialog shown in between.
     */
    private class ImageRotateTask extends AsyncTask<Void, Void, Void> {

        private int rotateDegrees;

        public ImageRotateTask(int rotateDegrees) {
            this.rotateDegrees = rotateDegrees;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showWaitDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile(mPhotoFile, 250, 250);
            bitmap = ImageUtils.rotateBitmap(bitmap, rotateDegrees);
            try {
                ImageUtils.saveBitmap(mPhotoFile.getAbsolutePath(), bitmap, 100);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            hideWaitDialog();
            if (mPhotoFile == null || !mPhotoFile.exists()) {
                cancelFileChooser();
                return;
            }
            deliverImageFile(mPhotoFile);
        }
    }

    public class FileChooserChromeClient extends WebChromeClient {

        /**
         * At 100 the first time, it sets the bar to full and starts the fade-out. While that fade
         * runs, further reports, including another 100, go through animateProgressTo instead.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (null == progressbar) {
                return;
            }
            mLastProgress = progressbar.getProgress();
            if (newProgress >= 100 && !mProgressFinished) {
                mProgressFinished = true;
                progressbar.setProgress(newProgress);
                animateProgressFinish(progressbar.getProgress());
            } else {
                animateProgressTo(newProgress);
            }

            super.onProgressChanged(view, newProgress);
        }

        /**
         * The page title is used only when no title argument was given, and only when the page
         * title is not empty.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                setActionBarTitle(title);
            }
            updateBackButton();
        }

        /**
         * The openFileChooser overloads cover older web view versions; each stores a single-Uri
         * callback and opens the same chooser dialog.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadCallback = uploadMsg;
            showImageChooser();
        }

        public void openFileChooser(ValueCallback uploadMsgs, String acceptType) {
            mUploadCallback = uploadMsgs;
            showImageChooser();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadCallback = uploadMsg;
            showImageChooser();
        }

        /**
         * Returning true promises that the callback will be answered, so every path after the
         * dialog must end in deliverImageFile, onImageChooserResult or cancelFileChooser, or the
         * page keeps waiting.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            mUploadCallbackArray = filePathCallback;
            showImageChooser();
            return true;
        }
    }

    /**
     * Choice 0 takes a photo after the permission check and choice 1 opens the gallery. Cancelling
     * the dialog answers the page with null, so it is not left waiting.
     */
    private void showImageChooser() {
        ChooseImageFromDialog dialog = new ChooseImageFromDialog(getActivity(), new ChooseImageFromDialog.ImageChooseCallback() {
            @Override
            public void choose(int type) {
                switch (type) {
                    case 0:
                        openCameraWithPermission();
                        break;
                    case 1:
                        openGallery();
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.setCancelCallback(new ChooseImageFromDialog.ImageCancelCallback() {
            @Override
            public void onCancel() {
                cancelFileChooser();
            }
        });
        dialog.show();
    }

    /**
     * Collects all ClipData URIs, but a non-null data string then replaces them with a single URI:
     * a clip of three items plus a data URI yields a one-element array. The caller must make sure
     * mUploadCallbackArray is non-null.
     */
    @TargetApi(21)
    private void onImageChooserResult(Intent intent) {
        Uri[] uris = null;
        if (intent != null) {
            String dataUri = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                uris = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    uris[i] = item.getUri();
                }
            }
            if (dataUri != null) {
                uris = new Uri[]{Uri.parse(dataUri)};
            }
        }
        mUploadCallbackArray.onReceiveValue(uris);
        mUploadCallbackArray = null;
    }

    /**
     * Answers whichever callbacks are pending with null and clears them, since a callback must not
     * be answered twice.
     */
    private void cancelFileChooser() {
        if (mUploadCallbackArray != null) {
            mUploadCallbackArray.onReceiveValue(null);
            mUploadCallbackArray = null;
        }
        if (mUploadCallback != null) {
            mUploadCallback.onReceiveValue(null);
            mUploadCallback = null;
        }
    }

    private void deliverImageFile(File file) {
        Uri result = Uri.fromFile(file);
        if (mUploadCallbackArray != null) {
            mUploadCallbackArray.onReceiveValue(new Uri[]{result});
            mUploadCallbackArray = null;
        } else if (mUploadCallback != null) {
            mUploadCallback.onReceiveValue(result);
            mUploadCallback = null;
        }
    }

    /**
     * When granted, the camera starts. When denied, a toast is shown and the chooser is cancelled
     * so the page gets null. The rationale callback does nothing.
     */
    private void openCameraWithPermission() {
        Permissions4M.get(SimpleWebViewFragment.this)
                .requestPermissions(new String[]{Manifest.permission.CAMERA})
                .requestCodes(new int[]{REQUEST_PERMISSION_CAMERA})
                .requestPageType(REQUEST_PERMISSION_CAMERA)
                .requestListener(new Wrapper.PermissionRequestListener() {
                    @Override
                    public void permissionGranted(int requestCode) {
                        pickFromCamera();
                    }

                    @Override
                    public void permissionDenied(int requestCode) {
                        Application.showToast("无法获取拍照权限！");
                        cancelFileChooser();
                    }

                    @Override
                    public void permissionRationale(int requestCode) {
                    }
                }).request();
    }

    /**
     * Passes results to Permissions4M, which calls the listener set in openCameraWithPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Permissions4M.onRequestPermissionsResult(SimpleWebViewFragment.this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    /**
     * For the gallery, a non-OK result or missing data cancels the chooser. For the camera, the
     * photo file must exist. A non-zero readPictureDegree result sends the photo through
     * ImageRotateTask before delivery; otherwise it is delivered at once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE) {
            if (resultCode != Activity.RESULT_OK || data == null) {
                cancelFileChooser();
                return;
            }
            if (mUploadCallbackArray != null) {
                onImageChooserResult(data);
            } else if (mUploadCallback != null) {
                mUploadCallback.onReceiveValue(data.getData());
                mUploadCallback = null;
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            if (resultCode != Activity.RESULT_OK || mPhotoFile == null || !mPhotoFile.exists()) {
                cancelFileChooser();
                return;
            }
            int rotation = ImageUtils.readPictureDegree(mPhotoFile.getAbsolutePath());
            if (rotation != 0) {
                new ImageRotateTask(rotation).execute();
            } else {
                deliverImageFile(mPhotoFile);
            }
        }
    }

    /**
     * Creates a timestamped JPEG path under PHOTO_DIR and shares it through the app's
     * FileProvider, whose authority is the package name plus ".provider". Write access is granted
     * to every activity that can take the capture intent. If no camera app resolves, nothing is
     * launched, and any exception shows a toast.
     */
    private void pickFromCamera() {
        try {
            mPhotoFile = new File(Constants.PHOTO_DIR, System.currentTimeMillis() + ".jpg");
            mPhotoFile.getParentFile().mkdirs();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                if (mPhotoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(getActivity(),
                            getActivity().getApplicationContext().getPackageName() + ".provider",
                            mPhotoFile);
                    for (ResolveInfo resolveInfo : getActivity().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        getActivity().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                }
            }
        } catch (Exception e) {
            Application.showToast(getString(R.string.tip_take_photo_error));
        }
    }

    /**
     * Also used by createPresenter, so the payment calls in shouldOverrideUrlLoading go to a
     * PaymentPresenterImpl.
     */
    @NonNull
    public PaymentPresenter newPresenter() {
        return new PaymentPresenterImpl();
    }

}
